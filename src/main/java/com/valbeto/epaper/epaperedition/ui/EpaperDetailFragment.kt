/*
 * Shows one e-paper edition as a swipeable pager of page images, with a toolbar menu for sharing,
 * downloading, cropping, picking a date and rotating the screen. onCreate builds the dependency
 * component, reads the deep-link arguments and, only the first time for a given view model, seeds
 * the view model and starts the edition fetch. The view model's LiveData streams drive the UI
 * through observer objects that receive this fragment, while the shared `editions` list backs the
 * pager adapter and every current-page lookup. Orientation state is split between the activity's
 * requested orientation, `orientationChangedByUser`, and the view model's `screenRotateMode`,
 * which onStart reapplies.
 */
package com.valbeto.epaper.epaperedition.ui

import android.app.DatePickerDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import analytics.Analytics2
import app.ui.base.BaseFragment
import basecomponent.BaseApplication
import app.magazine.callback.ViewClickListener
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epaperedition.data.model.EditionInfo
import com.valbeto.libraries.actions.data.EpaperEditionInternalDeepLinkData
import coroutines.CoroutinesModule
import app.util2.m_2
import dagger.internal.Preconditions
import timber.log.Timber
import app.database.AppContextModule
import app.database.DatabaseModule
import app.databinding2.ImageViewerBinding
import app.deeplink6.BundleLazy
import app.di5.AppComponent
import app.lorletra.EpaperScreenRotateBalloon
import app.epaper.imagedownload.EpaperEditionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import migration.MigrationHolder
import navigation.getNavigationResult
import navigation.removeNavigationResult
import app.observers.ArrowVisibilityRunnable
import app.observers.ClickDispatcher
import app.observers.ClickListener
import app.observers.DispatchingClickListener
import app.observers.DispatchingObserver
import app.observers.DispatchingRunnable
import app.observers.EpaperDatePickerListener
import app.observers.EpaperDetailObserver
import app.observers.EpaperImagePagerFragment
import app.observers.FragmentObserver
import app.observers.FragmentObserver2
import app.observers.LiveDataDispatcher
import app.observers.ObserverDispatcher
import app.observers.TaggedObserver
import app.observers.UiStateObserver
import app.observers.shareEdition
import app.notifications.storage.ContextHolder
import tracking.TrackingFacade
import viewer.ImageViewerViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EpaperDetailFragment : BaseFragment(), ImageViewerViewModel, ViewClickListener {

    /**
     * Set only by the rotate button, and read in onConfigurationChanged to tell a button rotation
     * apart from a sensor rotation.
     */
    var orientationChangedByUser = false
    /**
     * Kept in a field so onConfigurationChanged can find an open picker and rebuild it.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Created in onCreateView, so showDatePicker must not run before the view exists.
     */
    private lateinit var dateSetListener: EpaperDatePickerListener
    lateinit var binding: ImageViewerBinding
    lateinit var pagerAdapter: EpaperPagerAdapter
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModelLazy = viewModels<EpaperEditionViewModel> { viewModelFactory }
    @JvmField
    val cleanupLazy = m_2(this, EpaperScreenRotateBalloon::class)
    lateinit var name: String
    var epaperCode: Int = 0
    lateinit var date: String
    var editionType: Int = 0
    /**
     * Backs the adapter count, titles and page arguments. It starts empty, so every index guard
     * below fails until it is filled.
     */
    @JvmField
    var editions: MutableList<EditionInfo> = ArrayList()
    /**
     * The arguments Bundle is read only on first access. That first access happens in onCreate,
     * after the arguments are attached.
     */
    private val deepLinkArgsLazy = BundleLazy(EpaperEditionInternalDeepLinkData::class) { requireArguments() }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Called by the retry layout, which onCreateView wires to this fragment. It refetches the
     * whole edition and records the retry.
     */
    override fun onClick(view: View) {
        getEpaperViewModel().fetchEdition()
        Analytics2.trackRetryClick("e-Paper")
    }

    /**
     * Flips the requested orientation and records it as user-driven. `trackedOrientation` reports
     * the target orientation: portrait leads to a landscape request tracked as landscape, and
     * landscape leads to a portrait request tracked as portrait. Any other current value requests
     * UNSPECIFIED and is tracked as portrait.
     */
    fun toggleOrientation() {
        val currentOrientation = resources.configuration.orientation
        var trackedOrientation = Configuration.ORIENTATION_LANDSCAPE
        val newOrientation = when (currentOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                trackedOrientation = Configuration.ORIENTATION_PORTRAIT
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                trackedOrientation = Configuration.ORIENTATION_PORTRAIT
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        requireActivity().requestedOrientation = newOrientation
        getEpaperViewModel().screenRotateMode =
            if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) newOrientation else trackedOrientation
        orientationChangedByUser = true
        getEpaperViewModel().trackScreenRotated(trackedOrientation, "Rotate Button")
    }

    /**
     * Returns silently when the pager index has no matching edition, for example while the list is
     * still empty. Otherwise it asks for the high-resolution image of the current page.
     */
    fun requestPageDetails() {
        val pageEditionInfo = editions.getOrNull(binding.viewPager.currentItem) ?: return

        getEpaperViewModel().requestImageDownload(
            pageEditionInfo.imgHigh,
            pageEditionInfo.page,
            date,
            epaperCode,
            name,
            editionType
        )
    }

    /**
     * FragmentStatePagerAdapter.instantiateItem returns the fragment already attached at that
     * position, or builds one through getItem. It returns null when the index lies outside
     * `editions`.
     */
    private fun getCurrentPageFragment() =
        if (editions.size > binding.viewPager.currentItem) {
            pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.currentItem)
        } else {
            null
        }

    private fun getCurrentPageTitle() =
        editions.getOrNull(binding.viewPager.currentItem)?.page

    fun getEpaperViewModel() = viewModelLazy.value

    /**
     * Guards against positions beyond the list, which happens in onStart before editions arrive.
     * Every page loaded here is also recorded as consumed.
     */
    fun onPageSelected(position: Int) {
        if (editions.size <= position) return

        getEpaperViewModel().loadPages(position, epaperCode, date, editionType)

        val title = editions[position].page
        getEpaperViewModel().consumedPages.add(title)
    }

    /**
     * The action bar is shown only in portrait. Landscape and any undefined orientation hide it,
     * giving the page the full screen.
     */
    private fun updateActionBarVisibility(orientation: Int) {
        binding.actionbarview.visibility = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> View.GONE
            Configuration.ORIENTATION_PORTRAIT -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The picker opens on the view model's calendar date. maxDate is set to the current moment, so
     * future dates cannot be chosen.
     */
    private fun showDatePicker() {
        val context = requireContext()
        val year = getEpaperViewModel().calendar[Calendar.YEAR]
        val month = getEpaperViewModel().calendar[Calendar.MONTH]
        val day = getEpaperViewModel().calendar[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(
            context,
            dateSetListener, year, month, day
        ).apply { datePicker?.maxDate = Calendar.getInstance().timeInMillis }
        datePickerDialog?.show()
    }

    /**
     * The arrow updates are posted to the views' message queues, so they run after the current
     * layout pass with the orientation captured now.
     */
    fun updatePageControls() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.leftArrow.post(ArrowVisibilityRunnable(this, isLandscape))
        binding.rightArrow.post(DispatchingRunnable(0, this, isLandscape))
    }

    private fun showNotAvailableToast() {
        Toast.makeText(
            context,
            getString(R.string.epaper_not_available_msg),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (Timber.treeCount > 0) {
            Timber.tag("EpaperTag").log(Log.VERBOSE, null as Throwable?, "Epaper Fragment OnActivityCreated")
        }
        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
        // destroyed. The int passed with `this` selects the observer's behaviour.
        getEpaperViewModel().editions.observe(viewLifecycleOwner, EpaperDetailObserver(this, 0))
        getEpaperViewModel().downloadEventLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        getEpaperViewModel().dateLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        getEpaperViewModel().loadingStateLiveData.observe(viewLifecycleOwner, TaggedObserver(this, 1))
        getEpaperViewModel().imageStateLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 1))
        getEpaperViewModel().openEditionEventLiveData.observe(viewLifecycleOwner, FragmentObserver2(this, 0))
        getEpaperViewModel().contentFetchStateLiveData.observe(viewLifecycleOwner, UiStateObserver(this, 0))
        getEpaperViewModel().navigationEventLiveData.observe(viewLifecycleOwner, EpaperDetailObserver(this, 1))
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Refreshes orientation-dependent chrome, then records where the rotation came from. A sensor
     * rotation resets the mode to UNSPECIFIED and is tracked as "Auto Rotate". After a button
     * rotation the new configuration orientation is stored instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateActionBarVisibility(newConfig.orientation)
        updatePageControls()
        if (!orientationChangedByUser) {
            val orientation =
                if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation)
                    Configuration.ORIENTATION_PORTRAIT
                else
                    Configuration.ORIENTATION_LANDSCAPE
            getEpaperViewModel().screenRotateMode = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            getEpaperViewModel().trackScreenRotated(orientation, "Auto Rotate")
        } else {
            getEpaperViewModel().screenRotateMode = newConfig.orientation
        }
        // An open picker is dismissed and reopened so it is laid out for the new configuration. It
        // reopens on the view model calendar date.
        datePickerDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                showDatePicker()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built by hand for each fragment creation. The factory must be assigned
        // before the first call to getEpaperViewModel, because `viewModels` reads
        // `viewModelFactory` when it first creates the view model.
        val component =
            AppComponent(
                ContextHolder(requireContext()),
                (requireContext().applicationContext as BaseApplication).getCoreComponent(),
                CoroutinesModule(),
                DatabaseModule(
                    AppContextModule(requireContext().applicationContext),
                    MigrationHolder(1))
            )
        viewModelFactory = component.viewModelFactory.get()
        Preconditions.checkNotNullFromComponent(component.parentComponent.getIoScope())
        Preconditions.checkNotNullFromComponent(component.parentComponent.getDefaultScope())
        name = deepLinkArgsLazy.value.name.orEmpty()
        epaperCode = deepLinkArgsLazy.value.ecode ?: 0
        // With no date in the deep link, the edition defaults to today in yyyy-MM-dd form, the
        // same pattern that is parsed below.
        date = deepLinkArgsLazy.value.date ?: SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.ENGLISH
        ).format(Date())
        editionType = deepLinkArgsLazy.value.type ?: 0

        // The edition is set up only once per view model
        val viewModel = getEpaperViewModel()
        // The view model outlives configuration changes. A non-null date means it is already
        // set up, so a recreated fragment reuses it rather than fetching again.
        if (viewModel.epaperDate == null) {
            viewModel.epaperDate = date
            viewModel.epaperCode = epaperCode
            viewModel.editionType = editionType
            viewModel.epaperName = name
            val locale = Locale.ENGLISH
            // The date is reparsed to move the calendar, and it is shown to the user as
            // dd-MM-yyyy. The fetch starts only when parsing yields a date.
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", locale).parse(date)
            if (parsedDate != null) {
                viewModel.calendar.time = parsedDate
                val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", locale)
                viewModel.displayDateLiveData.postValue(format.format(viewModel.calendar.time))
                viewModel.fetchEdition()
            }
        }
    }

    /**
     * The rotate item is passed to the observer so it can react to the first-use state. The
     * observer is registered again each time the menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.detail_menu, menu)
        val rotateMenuItem = menu.findItem(R.id.action_rotation)
        getEpaperViewModel().ftueStateLiveData.observe(
            viewLifecycleOwner,
            DispatchingObserver(0, this, rotateMenuItem)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageViewerBinding.inflate(inflater, container, false)
        binding.run {
            imageViewerModel = this@EpaperDetailFragment
            retryLayout.setClickListener(this@EpaperDetailFragment)
        }
        // childFragmentManager scopes the page fragments to this fragment, so they are destroyed
        // along with it.
        pagerAdapter = EpaperPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.leftArrow.setOnClickListener(ClickDispatcher(this, 1))
        binding.rightArrow.setOnClickListener(DispatchingClickListener(this, 0))
        // The tabs take their labels from the adapter's getPageTitle, so they follow the
        // `editions` list.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        dateSetListener = EpaperDatePickerListener(this)
        // Keeps one neighbouring page alive on each side of the visible one.
        binding.viewPager.offscreenPageLimit = 1
        // Enables onCreateOptionsMenu, whose items appear through the toolbar that onViewCreated
        // makes the support action bar.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanupLazy.value.dismiss()
    }

    /**
     * Share, download and crop all need the current page fragment to report retainLoadState.
     * Otherwise the user gets a loading toast, or a not-available toast when no page fragment
     * exists. The method always returns the result from super, whichever branch ran.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_share -> {
                when (val fragment = getCurrentPageFragment()) {
                    is EpaperImagePagerFragment -> {
                        if (fragment.retainLoadState) {
                            val position = binding.viewPager.currentItem
                            if (editions.size > position) {
                                val info = editions[position]
                                // A page without shareInfo does nothing and shows no toast.
                                info.shareInfo?.let { shareData ->
                                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                                        try {
                                            shareEdition(shareData, info)
                                        } catch (e: Exception) {
                                            showShareErrorToast()
                                        }
                                    }
                                }
                            } else {
                                showNotAvailableToast()
                            }
                        } else {
                            Toast.makeText(context, R.string.epaper_is_loading, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    else -> {
                        showNotAvailableToast()
                    }
                }
            }
            item.itemId == R.id.action_calendar -> {
                showDatePicker()
                // A null edition type falls back to 1. Only type 2 is tracked under the magazine
                // event name.
                val type = getEpaperViewModel().editionType ?: 1
                TrackingFacade.trackEvent(
                    if (type == 2) "Magazine Date Menu" else "e-Paper Date Menu",
                    mapOf("Source" to "e-Paper Section"),
                    Analytics2.trackingOptions
                )
            }
            item.itemId == R.id.action_download -> {
                when (val fragment = getCurrentPageFragment()) {
                    is EpaperImagePagerFragment -> {
                        if (fragment.retainLoadState) {
                            getEpaperViewModel().handlePageAction(
                                epaperCode,
                                "download",
                                getCurrentPageTitle()
                            )
                        } else {
                            Toast.makeText(context, R.string.epaper_is_loading, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    else -> {
                        showNotAvailableToast()
                    }
                }
            }
            item.itemId == R.id.action_rotation -> {
                toggleOrientation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Downloads are paused before the fragment leaves the foreground.
        getEpaperViewModel().pauseAllDownloads()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the stored mode using the sensor variants, so a fixed orientation can still
        // flip upside down. A stored portrait value selects SENSOR_PORTRAIT, a landscape value
        // selects SENSOR_LANDSCAPE, and anything else lets the system decide.
        when (getEpaperViewModel().screenRotateMode) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            else -> {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        updatePageControls()
        // Reloads the visible page on every start and opens the content tracking, which onStop
        // closes with trackContentConsumed.
        onPageSelected(binding.viewPager.currentItem)
        getEpaperViewModel().trackContentOpened()
    }

    override fun onStop() {
        getEpaperViewModel().trackContentConsumed()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation result is removed once it is read, so it is handled only once. A
        // subscription-close result leaves this screen straight away.
        val navigationResult =
            getNavigationResult("result") as Bundle?
        navigationResult?.let { bundle ->
            removeNavigationResult(bundle, "result")
            if (bundle.get("navigation_result_key") == "subscription_expire_close") {
                findNavController().navigateUp()
            }
        }
        binding.toolbar.apply {
            title = name
            (activity as AppCompatActivity).setSupportActionBar(this)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(ClickListener(this@EpaperDetailFragment, 0))
        }
        updateActionBarVisibility(resources.configuration.orientation)
        // Back first undoes zoom. In portrait, a page scaled above its minimum has its matrix
        // reset and the press is consumed. Landscape, a page without a touch view, or an unzoomed
        // page all fall through to normal back handling.
        val backCallback =
            object : OnBackPressedCallback(true) {
                override  // androidx.activity.OnBackPressedCallback
                fun handleOnBackPressed() {
                    var b = true
                    val currentFragment = getCurrentPageFragment()
                    if (currentFragment is EpaperImagePagerFragment) {
                        if (currentFragment.imageTouchView == null) {
                            b = false
                        } else if (currentFragment.resources
                                .configuration
                                .orientation == Configuration.ORIENTATION_LANDSCAPE
                        ) {
                            currentFragment.logZoomedEvent()
                            b = false
                        } else {
                            currentFragment.imageTouchView?.let { touchView ->
                                when {
                                    touchView.scale > touchView.minScale -> {
                                        touchView.resetMatrix()
                                    }
                                    else -> b = false
                                }
                            }
                        }
                        if (b) {
                            currentFragment.logZoomedEvent()
                            return
                        }
                    }
                    // The callback turns itself off before re-dispatching. Otherwise the
                    // activity's onBackPressed would route the press straight back into this
                    // callback.
                    isEnabled =
                        false
                    requireActivity().onBackPressed()
                }
            }
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Each page selection refreshes the arrows and loads the newly visible page.
            override fun onPageSelected(position: Int) {
                updatePageControls()
                this@EpaperDetailFragment.onPageSelected(position)
            }
        })
        getEpaperViewModel().triggerFtueInit()
    }

    /**
     * Behaviour flag 1 is FragmentStatePagerAdapter's resume-only-current mode, so only the
     * visible page reaches RESUMED.
     */
    inner class EpaperPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm,
        1
    ) {
        override
        /**
         * Returning -2 (POSITION_NONE) makes every page be recreated on notifyDataSetChanged,
         * which picks up a replaced `editions` list.
         */
        fun getItemPosition(obj: Any) = -2

        override
        fun getCount() = editions.size

        override
        fun getItem(position: Int): Fragment {
            // getOrNull keeps an out-of-range position from throwing, and stores null edition info
            // instead.
            val info = editions.getOrNull(position)
            val fragment = EpaperImagePagerFragment()
            val bundle = Bundle()
            bundle.putParcelable("edition_info", info)
            bundle.putInt("type", this@EpaperDetailFragment.editionType)
            bundle.putString("epaper_name", this@EpaperDetailFragment.name)
            bundle.putString("epaper_date", this@EpaperDetailFragment.date)
            bundle.putInt("no_of_pages", getCount())
            // Page numbers are 1-based: position 0 becomes page 1 of the `getCount()` pages.
            bundle.putInt("page_number", position + 1)
            bundle.putInt("epaper_code", this@EpaperDetailFragment.epaperCode)
            fragment.arguments = bundle
            return fragment
        }

        override
        /**
         * Unlike getItem, this indexes the list directly, so it expects a position below getCount.
         */
        fun getPageTitle(position: Int) = editions[position].page
    }

    private fun showShareErrorToast() {
        Toast.makeText(
            context,
            getString(R.string.share_retry_later_message),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Crop follows the same gating as download and sends the "crop" action for the current page
     * title.
     */
    override fun onCropClick() {
        when (val fragment = getCurrentPageFragment()) {
            is EpaperImagePagerFragment -> {
                if (fragment.retainLoadState) {
                    getEpaperViewModel().handlePageAction(
                        epaperCode,
                        "crop",
                        getCurrentPageTitle()
                    )
                } else {
                    Toast.makeText(context, R.string.epaper_is_loading, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> {
                showNotAvailableToast()
            }
        }
    }
}
