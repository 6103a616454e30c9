/*
 * Shows one zoomable page image of an edition. onCreate starts the image download through the view
 * model, and once the view exists it reacts to the view model's UI state. onResume resets the
 * timers and counters, re-applies the fit mode for the current orientation, starts watching
 * the connection and schedules a 15-second check that warns about a slow network while the
 * progress bar is still showing. The scale listener records when the user zooms in, and onPause
 * turns those values into a zoom event and a loading-time event.
 */
package app.observers

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics2
import app.analytics2.SdkUtils
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di5.AppComponent
import app.notifications.storage.ContextHolder
import coroutines.CoroutinesModule
import migration.MigrationHolder
import app.epaper.imagedownload.DownloadEpaperImageTask
import app.epaper.imagedownload.EpaperImageViewModel
import app.net.ConnectivityLiveData
import app.ui.base.BaseFragment
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epaperedition.data.model.EditionInfo
import com.valbeto.libraries.androidcommons.imagezoom.ImageViewTouch
import com.valbeto.libraries.androidcommons.imagezoom.ImageViewTouchBase
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.TrackingFacade
import tracking.TrackingOptions
import timber.log.Timber

class EpaperImagePagerFragment : BaseFragment() {
    lateinit var progressBar: ProgressBar
    lateinit var imageTouchView: ImageViewTouch

    /**
     * Time in milliseconds when the page was last seen zoomed in. A value of 0 means there is no
     * zoom to report, and logZoomedEvent only reports a zoom that is at least 10 seconds old.
     */
    private var zoomStartTime = 0L

    /**
     * These flags make logZoomedEvent and logLoadingTime send their events once until onResume
     * clears them.
     */
    private var zoomEventLogged = false
    private var loadingTimeLogged = false

    /**
     * Time of the last slow-network snackbar. onResume sets it to now, so no warning can appear in
     * the first 10 seconds after resuming.
     */
    private var lastNetworkWarningTime = 0L


    /**
     * These are sent as Start Percent and End Percent with the loading-time event. The first scale
     * callback sets them to 100/0 and a zoom sets them to 0/100, and the 15-second check only
     * warns while endPercent is still 0.
     */
    var startPercent = 0
    var endPercent = 0
    private var networkSpeedMonitor: ConnectivityLiveData? = null
    private var networkMessageJob: Job? = null

    /**
     * Stays true until the first scale callback, which is the only one that applies the 100/0
     * pair.
     */
    var isFirstLoad = true
    /**
     * Set in onResume. logLoadingTime measures latency from it and skips the event while it is
     * still 0.
     */
    private var loadStartTime = 0L
    /**
     * Portrait fits the whole page on screen and any other orientation fits its width. The changed
     * flag plus requestLayout make the view apply the new mode on its next layout.
     */
    private fun updateDisplayType() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
            else -> imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH)
        }
        imageTouchView.displayTypeChanged = true
        imageTouchView.requestLayout()
    }

    companion object {}
    /**
     * Runs when the host handles the rotation itself, so the existing view must be switched to the
     * new fit mode here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDisplayType()
    }

    /**
     * Assigned in onCreate before viewModel is first read, because the lazy viewModels delegate
     * only calls this factory on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<EpaperImageViewModel> { viewModelFactory }
    private lateinit var name: String
    private lateinit var date: String
    private var contentType = 0
    private var pageCount = 0
    private var epaperCode = 0
    var editionInfo: EditionInfo? = null
    /**
     * While false, onResume clears loadingTimeLogged, so each resume can send a new loading-time
     * event.
     */
    var retainLoadState = false

    lateinit var retryLayout: LinearLayout
    private lateinit var retryButton: TextView
    lateinit var msgTextView: TextView
    lateinit var progressLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_epaper_image_pager, container, false)
    }

    override fun onPause() {
        networkSpeedMonitor?.removeObservers(viewLifecycleOwner)
        super.onPause()
        // Both events use the timers that onResume started for this visit.
        logZoomedEvent()
        logLoadingTime()

    }

    override fun onResume() {
        super.onResume()
        // Reset timers
        lastNetworkWarningTime = System.currentTimeMillis()
            // Cleared so a zoom from an earlier visit is not counted. It is set again below if the
            // page is still zoomed.
            zoomStartTime = 0L
        zoomEventLogged = false

        loadStartTime = System.currentTimeMillis()
        startPercent = if (isFirstLoad) 0 else 100 - endPercent
        if (!retainLoadState) {
            loadingTimeLogged = false
        }

        updateDisplayType()
        // Example: with minScale 1.0 and a kept scale of 2.0 the page counts as already zoomed, so
        // the zoom timer restarts now.
        if (imageTouchView.scale > imageTouchView.minScale) {
            zoomStartTime = System.currentTimeMillis()  // If already zoomed when coming from background
        }
        networkSpeedMonitor?.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
        // Cancels the check from a previous resume so that only one 15-second check is pending.
        SdkUtils.cancelIfActive(networkMessageJob)
        // launchWhenResumed suspends the block whenever the lifecycle drops below RESUMED.
        networkMessageJob = viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
            showNetworkMessageAfterSomeTime()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editionInfo = requireArguments().getParcelable("edition_info")
        // Missing arguments fall back to 0 or an empty string.
        contentType = requireArguments().getInt("type", 0)
        name = requireArguments().getString("epaper_name", "")
        date = requireArguments().getString("epaper_date", "")
        requireArguments().getInt("page_number", 0)
        pageCount = requireArguments().getInt("no_of_pages", 0)
        epaperCode = requireArguments().getInt("epaper_code", 0)

        // Builds the component by hand to obtain the factory. This must happen before viewModel is
        // first touched in the download block below.
        val appComponent = (requireContext().applicationContext as BaseApplication).coreComponent
        val coroutinesModule = CoroutinesModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val migrationHolder = MigrationHolder(1)
        val databaseModule = DatabaseModule(appContextModule, migrationHolder)
        val contextHolder = ContextHolder(requireContext())
        val flavorComponent = AppComponent(
            contextHolder,
            appComponent,
            coroutinesModule,
            databaseModule
        )
        viewModelFactory = flavorComponent.viewModelFactory.get()

        networkSpeedMonitor =  ConnectivityLiveData(requireContext())

        // The download starts only when the edition has an imgHigh URL. Cancelling retryJob first
        // keeps a single download running per view model.
        editionInfo?.imgHigh?.let { normalUrl ->
            viewModel.retryJob?.cancel()
            viewModel.retryJob = viewModel.viewModelScope.launch {
                DownloadEpaperImageTask(viewModel,epaperCode,date,editionInfo?.page.orEmpty(),contentType, normalUrl).run()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryLayout = view.findViewById(R.id.retry_layout)
        retryButton = view.findViewById(R.id.retry_button_textview)
        msgTextView = view.findViewById(R.id.msg_text_view)
        progressLayout = view.findViewById(R.id.progress_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        // Each UI state goes to the UI state observer only while the view is alive.
        viewModel.uiState.observe(viewLifecycleOwner, UiStateObserver(this, 1))
        // Retry hides the error, shows progress and restarts the download. Unlike onCreate, it
        // also needs a non-null page.
        retryButton.setOnClickListener {
            retryLayout.isVisible = false
            progressLayout.isVisible = true
            retryLayout.visibility = View.GONE
            progressLayout.visibility = View.VISIBLE
            editionInfo?.imgHigh?.let { normalUrl ->
                editionInfo?.page?.let { page ->
                    viewModel.retryJob?.cancel()

                    viewModel.retryJob = viewModel.viewModelScope.launch {
                        DownloadEpaperImageTask(viewModel,epaperCode,date,page,contentType, normalUrl).run()
                    }

                }

            }

        }

        imageTouchView = view.findViewById(R.id.image_view)
        imageTouchView.setOnScaleListener { imageViewTouchBase, scale, centerX, centerY ->
            if (isFirstLoad) {
                startPercent = 100
                endPercent = 0
                isFirstLoad = false
            }

            // The 0.01 margin stops tiny deviations at minimum scale from counting as a zoom. For
            // example, with minScale 1.0 the scale must exceed 1.01. Every further qualifying
            // callback restarts the zoom timer.
            if (scale > imageTouchView.minScale + 0.01f) {
                startPercent = 0
                endPercent = 100
                zoomStartTime = System.currentTimeMillis()  // start count
            }
        }

    }

    /**
     * Warns only below 100 and at most once every 10 seconds. For example, with the last warning
     * at T, a reading at T+9000 ms is ignored and one at T+10001 ms shows the snackbar. Without a
     * view nothing is shown and the time stays unchanged.
     */
    fun showNetworkSpeedMessage(speed: Long) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: epaperImagePagerFragment : showNetworkSpeedMessage : speed: $speed")
        }
        if (speed < 100 &&
            System.currentTimeMillis() > lastNetworkWarningTime + 10_000L
        ) {
            view?.let {
                Snackbar.make(it, getString(R.string.label_slow_net_connection), Snackbar.LENGTH_LONG).show()
                lastNetworkWarningTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * After 15 seconds, if no zoom has set endPercent and the progress bar is still visible, this
     * forces the warning by passing speed 0. That warning is still subject to the 10-second gap.
     */
    private suspend fun showNetworkMessageAfterSomeTime() {
        delay(15*1000)  /*15 sec*/
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: epaperImagePagerFragment: Thread run after 15 sec")
        }
        withContext(Dispatchers.Main) {
            if (endPercent == 0&&progressBar.isVisible) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "EPAPER: Thread run after 15 sec when resumed show network")
                    }
                    showNetworkSpeedMessage(0L)
                }
            }
        }

    fun logLoadingTime() {
        if (loadingTimeLogged) return
        val appOpenTime = viewModel.epaperAppSessionProps.version
        // Content type 2 is labelled Magazine and every other value e-Paper.
        val contentTypeString = if (contentType == 2) "Magazine" else "e-Paper"
        val contentTitle = name
        val pageNo = editionInfo?.page
        // Sends the event only when a start time exists and more than 100 ms have passed since it.
        // For example, a start at 5000 and a pause at 5080 gives a latency of 80 and no event.
        if (loadStartTime > 0L) {
            val latency = System.currentTimeMillis() - loadStartTime
            if (latency > 100L) {
                TrackingFacade.trackEvent("Loading Time",
                    mapOf("Source" to "e-Paper Section",
                        "Content Type" to contentTypeString,
                        "Content Title" to contentTitle,
                        "Page Number" to pageNo,
                        "e-Paper Open Time" to appOpenTime,
                        "Start Percent" to startPercent,
                        "End Percent" to endPercent,
                        "Latency" to latency
                    ), TrackingOptions(mixpanel = false))
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE,null as Throwable?,"EPAPER: Latency tracking for download latency - done : $latency, page: $pageNo")
                }
            } else {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE,null as Throwable?,"EPAPER: Latency tracking for download latency - not latency done : less $loadStartTime, page: $pageNo")
                }
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE,null as Throwable?,"EPAPER: Latency tracking for download latency - not done : less $loadStartTime, page: $pageNo")
            }
        }
        // Set on every path, so a second pause sends nothing until onResume clears the flag.
        loadingTimeLogged = true
    }

    fun logZoomedEvent() {
        if (zoomEventLogged) return
        // The zoom must have begun at least 10 seconds ago. For example, a zoom at 20000 and a
        // pause at 31000 sends the event, while a pause at 29000 does not and leaves the flag
        // false so a later pause can still send it.
        if (zoomStartTime > 0L &&
            (zoomStartTime + 10_000L < System.currentTimeMillis())
        ) {
            val contentTitle = name
            val contentDate = date
            val source = "e-Paper Section"
            // This local shadows the contentType field and holds the label sent as Content Type.
            val contentType = if (contentType == 2) "Magazine" else "e-Paper"
            val pages = pageCount
            val pageNo = editionInfo?.page

            val props = mapOf(
                "Source" to source,
                "Content Type" to contentType,
                "Content Title" to contentTitle,
                "Published Datetime" to contentDate,
                "Pages" to pages,
                "Page Number" to pageNo
            )

            TrackingFacade.trackEvent("e-Paper Zoomed", props, Analytics2.defaultTrackingOptions)
            zoomEventLogged = true
        }
    }
}
