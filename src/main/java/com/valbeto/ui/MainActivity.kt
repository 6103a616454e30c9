/*
 * Hosts the main screen: a bottom navigation bar tied to a navigation host, a podcast mini player
 * and in-app update handling, with most decisions made by HomeViewModel. onCreate builds a Dagger
 * component whose factory feeds the lazily created view models. It then reads remote flags into
 * tab, player and update settings and subscribes to view-model events that set the nav graph,
 * dismiss snackbars or route deferred deep-link results. Deep-link data arrives from the Branch
 * session callback in onStart, from onNewIntent, and from the autostartOpenable and deeplinkEvent
 * streams, the last two both ending in handleDeferredResult. The update state machine built in
 * onCreate is stored on the AppUpdateController so onActivityResult can hand results back to it.
 */
package com.valbeto.ui

import app.analytics3.AppUpdatePromptAnalytics
import app.analytics3.NavigationSectionTracker as ButtonActionClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.base.BaseActivity
import app.AppComponentProvider
import event.Event
import appinfo.IApp
import app.deeplink.BranchSdkHelper
import app.deeplink.ReferringParamsCallback
import com.bhaskar.divyamarathi.R
import com.valbeto.features.newsfeed.common.provders.ICatTopNewsIconUrlProvider
import com.valbeto.features.subscription.ui.offer.OfferViewModel
import com.valbeto.playerservice.service.MediaPlayService
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.balloon
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import tracking.TrackingFacade
import common.navigate
import config.MiniPlayerConfig
import config.TabConfig
import app.net.ConnectivityLiveData
import app.database.AppContextModule
import app.database.DatabaseModule
import binding.ActivityMainBinding
import app.factory2.DeferredData2
import app.factory2.NavigationData
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.home.AppUpdateController
import app.home.ClearSnackbarAction
import app.home.DestinationChangedListener
import app.home.HomeEventObserver
import home.FlexibleUpdateUi
import app.home.HomeViewModel
import home.ImmediateUpdateUi
import app.home.NavigationMenuItemListener
import app.home.ShowUpdateSnackbar
import home.UpdateCancelledStorage
import home.UpdateInfoListener
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as ImageSize
import app.deeplink6.DeepLinkUtils
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData
import app.core.logging.ExceptionLogger
import migration.MigrationHolder
import app.podcast.model.PodcastEpisode
import org.json.JSONObject
import app.podcast.PodcastFullViewModel
import provider.IEnvironmentProvider
import app.lorletra.VideoIconBalloon
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), ICatTopNewsIconUrlProvider, PaymentResultWithDataListener {

    lateinit var binding: ActivityMainBinding
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController

    /**
     * Two snackbars are tracked separately: infoSnackbar is dismissed on reconnect and by the
     * session, dark-mode and latitude events, while snackbar is dismissed by the refresh,
     * bottom-sheet, date-page and party-id events.
     */
    var infoSnackbar: Snackbar? = null

    @JvmField val lifecycleHelper = ButtonActionClickListener()
    @JvmField var serviceRunning: Boolean = false

    var snackbar: Snackbar? = null
    var handler: Handler? = null
    var pendingRunnable: Runnable? = null

    /**
     * The factory lambda runs only when the view model is first read, so viewModelFactory must be
     * assigned in onCreate before any of these three delegates is touched; reading one earlier
     * throws because the lateinit field is still unset.
     */
    val mainViewModel by viewModels<HomeViewModel> { viewModelFactory }

    private val offerViewModel by viewModels<OfferViewModel> { viewModelFactory }

    @get:JvmName("getPlayerViewModel")
    internal val playerViewModel by viewModels<PodcastFullViewModel> { viewModelFactory }

    private val branchSdk by balloon<VideoIconBalloon>()

    lateinit var defaultImageLoader: ImageLoader

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var playerConfig: MiniPlayerConfig

    lateinit var tabConfig: TabConfig

    /**
     * Besides its update settings, this controller carries the state machine chosen in onCreate,
     * which onActivityResult reads back.
     */
    private lateinit var inAppUpdater: AppUpdateController

    private lateinit var sessionState: IApp<String, Int, Boolean, Float>


    /**
     * Removes the stored runnable from the handler and drops both references, so a second call
     * finds pendingRunnable null and does nothing; the branchSdk check runs only when a runnable
     * was pending. It is called from onStop and from several view-model events.
     */
    fun cancelPendingRunnable() {
        pendingRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
            handler = null
            pendingRunnable = null
            if (branchSdk.isShowing) {
                branchSdk.dismiss()
            }
        }
    }

    /** The video tab's hint: the balloon over the bottom bar's item (posted by LiveDataDispatcher's default branch) */
    fun showTabBalloon(itemId: Int) = binding.bottomNav.findViewById<View>(itemId)?.let {
        branchSdk.showAlignTop(it)
        // Shown once: the view model's FTUE check finds it displayed at the next start
        mainViewModel.viewModelScope.launch { app.home.videoFtueDisplayedCoroutine(mainViewModel) }
    }

    /** Called when a destination hides the bottom bar: the video tab's balloon, shown over the bar, goes too. */
    fun onBottomBarHidden() = cancelPendingRunnable()

    /**
     * The flag makes repeated calls harmless: stopService is sent at most once until
     * serviceRunning becomes true again.
     */
    fun stopMediaService() {
        if (serviceRunning) {
            stopService(Intent(this, MediaPlayService::class.java))
            serviceRunning = false
        }
    }


    /**
     * Plain string concatenation onto the environment's baseUrl, so a base of "host" gives
     * "host/web2images/cats/ic_topnews.png" and a base ending in a slash gives a double slash. The
     * Application must implement IEnvironmentProvider or the cast throws ClassCastException.
     */
    override fun getCatTopNewsIconUrl(): String {
        return (application as IEnvironmentProvider)
            .environment.baseUrl + "/web2images/cats/" + "ic_topnews.png"
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
        // A Branch session is started on every onStart, with the activity passed only as a
        // WeakReference; the referring parameters and any error go unchanged to
        // handleBranchFirstLaunch.
        BranchSdkHelper.initSession(
            WeakReference<Activity>(this), applicationContext, intent, false, object : ReferringParamsCallback {
                override fun onResult(
                    sessionData: JSONObject?,
                    branchError: io.branch.referral.BranchError?,
                ) {
                    // The message is built and passed only when timber.log.Timber.treeCount returns a positive
                    // value; the same guard recurs throughout this class.
                    if (timber.log.Timber.treeCount > 0) {
                        timber.log.Timber.log(
                            2,
                            null as Throwable?,
                            "onBranchInitFinished  $sessionData ::  $branchError"
                        )
                    }
                    mainViewModel.handleBranchFirstLaunch(sessionData, branchError)

                }
            },
        )

        // Both calls run on every onStart, not just the first one, so any once-only behaviour has
        // to come from the view model.
        mainViewModel.trackFirstLaunch()
        mainViewModel.gdprInitCall()
    }

    override fun onStop() {
        cancelPendingRunnable()
        super.onStop()
    }

    override fun onDestroy() {
        stopMediaService()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Carry the internal navigation source of the new intent over to the current one
        setIntent((getIntent() ?: Intent()).apply {
            // Only this extra is copied onto the existing intent; its data and other extras stay
            // as they were. The observers registered in onCreate read the extra from getIntent()
            // when an event fires, so they see the newest source, and if the new intent lacks it
            // the previous value is kept.
            intent?.getStringExtra("extra_sub_internal_nav_source")?.let { source ->
                putExtra("extra_sub_internal_nav_source", source)
            }
        })

        // A null intent stops here after the source handling, and an intent without data is also
        // ignored.
        intent ?: return

        // For an intent with data but no extras, this builds NavigationData(uri, false, -1, false,
        // false), where -1 is just the default for a missing popUpId.
        intent.data?.let { dataUri ->
            val fromDeepLink = intent.getBooleanExtra("extra_from_external_deeplink", false)
            val popUpId = intent.getIntExtra("popUpId", -1)
            val singleTop = intent.getBooleanExtra("extraSingleTop", false)

            mainViewModel.handleNewIntent(
                NavigationData(
                    dataUri,
                    fromDeepLink,
                    popUpId,
                    singleTop,
                    false
                )
            )

        }
    }

    /**
     * Handles deferred deep link results from the Main ViewModel.
     * When a deferred deep link is received, it extracts the JSON data, creates an openable intent, and starts the activity.
     *
     * @param event The event containing the deferred deep link result.
     */
    fun handleDeferredResult(event: Event<out DeferredData2>?, source: String) {
        // source is only logged here and passed on to handleBranchInit. A null event, or a null
        // from getValue(), returns with nothing done. Both JSON variants share handleBranchInit,
        // openables navigate directly and DeferredEmpty only logs.
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "$event $source")
        }
        event ?: return


        event.getContentIfNotHandled()?.let { result ->

            // Determine the appropriate handling based on the result type

            when (result) {
                is DeferredData2.DeferredJsonData -> {
                    handleBranchInit(
                        source,
                        result.dbMetadataJson,
                        result.isBranchFirstCallback
                    )
                }

                is DeferredData2.DeferredFallbackReferralBottomSheetJsonData -> {
                    handleBranchInit(
                        source,
                        result.dbMetadataJson,
                        result.isBranchFirstCallback
                    )
                }

                is DeferredData2.DeferredOpenable -> {
                    result.openable.navigate(this@MainActivity)
                }

                is DeferredData2.DeferredEmpty -> {
                    if (timber.log.Timber.treeCount > 0) {
                        timber.log.Timber.log(
                            2,
                            null as Throwable?,
                            "Deferred Result = NoDeferredData"
                        )
                    }
                }
            }

        }
    }

    /**
     * Turns the deep-link JSON into an internal navigation intent, starts it, then records a
     * tracking event. externalFrom is "deferredDeepLink" when branchFirstCallback is true and
     * "extra_from_external_deeplink" otherwise.
     */
    private fun handleBranchInit(
        source: String,
        dbMetadataJson: JSONObject,
        branchFirstCallback: Boolean,
    ) {
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.log(
                2, null as Throwable?, "onBranchInitFinished: result : isBranchFirstCallback $branchFirstCallback"
            )
        }

        val intentForDeepLink = DeepLinkUtils.internalJsonNavigationIntent(
            dbMetaDataJson = dbMetadataJson.toString(),
            subInternalNavSource = source,
            source = if (branchFirstCallback) "deferredDeepLink"
            else "extra_from_external_deeplink"
        )
        startActivity(intentForDeepLink)

        mainViewModel.homeScreenTelemetry.apply {
            // Property 1 is JSONObject.length(), the number of top-level keys, so
            // {"link":{...},"id":1} reports "2". Property 2 is null when "link" is missing or is
            // not an object.
            TrackingFacade.trackEvent(
                "Tech Log",
                mapOf(
                    "Tech Event Name" to "branchDeferredOpenEvent",
                    "Tech Property 1" to dbMetadataJson.length().toString(),
                    "Tech Property 2" to dbMetadataJson.optJSONObject("link")?.optString("uri"),
                ),
                logConfig
            )
        }
    }


    /**
     * Payment callbacks are forwarded unchanged to OfferViewModel.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        offerViewModel.onPaymentSuccess(paymentId, paymentData)
    }

    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        offerViewModel.onPaymentError(code, description, paymentData)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView must come before findFragmentById, because the nav host container exists
        // only in the inflated layout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

        navController = navHostFragment.navController
        cu.r_2.d = true

        // The application context must implement AppComponentProvider. viewModelFactory is taken
        // from the activity component built here, and every view-model delegate depends on it.
        val appComponent = (applicationContext as AppComponentProvider).appComponent
        val appContextModule = AppContextModule(this@MainActivity)
        val activityComponent = DaggerMainActivityComponent.builder()
            .appComponent(appComponent)
            .contextModule(appContextModule)
            .databaseModule(DatabaseModule(appContextModule, MigrationHolder(1)))
            .build()
        viewModelFactory = activityComponent.viewModelFactory()

        val config = appComponent.getConfig()
        // The flags are read once here and captured in the update, tab and player config objects.
        val updateType = FeatureRegistry.resolve(RemoteConfigFlag.InAppUpdateTypeFlag)
        val updateIntervalDays = FeatureRegistry.resolve(RemoteConfigFlag.InAppUpdateIntervalFlag)
        inAppUpdater = AppUpdateController(
            config,
            AppUpdateController.Config(updateType, updateIntervalDays),
            AppUpdatePromptAnalytics()
        )

        val hideVideoFlag = FeatureRegistry.resolve(RemoteConfigFlag.HomeHideVideoTabFlag)
        tabConfig = TabConfig(hideVideoFlag)

        val isScreenshotDisabled = FeatureRegistry.resolve(RemoteConfigFlag.IsEpaperScreenShotDisabledFlag)
        playerConfig = MiniPlayerConfig(isScreenshotDisabled)

        val featureFlags = appComponent.getFeatureFlags()
        sessionState = featureFlags

        defaultImageLoader = activityComponent.imageLoader()

        // The video item is only hidden, not removed, so its id stays in the menu.
        if (tabConfig.hideVideo) {
            binding.bottomNav.menu.findItem(R.id.navigation_video).isVisible = false
        }

        val navGraph = navHostFragment.navController.navInflater.inflate(R.xml.nav_graph)

        val navigationMenuItemListener = NavigationMenuItemListener(this@MainActivity)
        // setupWithNavController installs its own item-selected listener, and the next call
        // replaces it. Taps therefore go through NavigationMenuItemListener, while the
        // controller's destination listener still updates the checked item.
        binding.bottomNav.setupWithNavController(navController)
        binding.bottomNav.setOnItemSelectedListener { item ->
            navigationMenuItemListener.onNavItemSelected(navController, item)
        }

        // The graph inflated above is attached only when consentEvent emits, with the start
        // destination chosen by the view model. Each emission reassigns the graph, which makes the
        // controller navigate to that start destination again.
        mainViewModel.consentEvent.observe(this) { startDestination ->
            navGraph.setStartDestination(startDestination)
            navController.graph = navGraph
        }

        mainViewModel.loadInitialState()

        // At a start that has not onboarded, the onboarding check (OnBoardCheckJob) makes the onboarding flow the
        // start destination in the home feed's place, on a graph of its own (the controller keeps a graph it is
        // given again as it is).
        mainViewModel.loginRequired.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                navController.graph = navController.navInflater.inflate(R.xml.nav_graph)
                    .apply { setStartDestination(R.id.navigation_onboard_flow_controller) }
            }
        }

        // These event observers use the emission only as a trigger and ignore its value.
        mainViewModel.permissionShownEvent.observe(this) {
            cancelPendingRunnable()
        }

        mainViewModel.refreshEvent.observe(this) {
            snackbar?.dismiss()
        }

        // Losing connectivity shows the no-internet snackbar, and regaining it dismisses it.
        ConnectivityLiveData(this).observe(this, HomeEventObserver(this, 0))

        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        val updater = inAppUpdater
        val clearSnackbarAction = ClearSnackbarAction(this)
        val showUpdateSnackbar = ShowUpdateSnackbar(this)
        // The type must match exactly "flexible", "immediate" or "none". Any other value, such as
        // "Flexible", is logged as an exception and, like "none", leaves no state machine.
        val stateMachine: AppUpdateLifecycleStateMachine? = when (updater.config.type) {
            "flexible" -> {
                val updateView = FlexibleUpdateUi(this, clearSnackbarAction, showUpdateSnackbar, updater)
                // The same flowBreaker, built from the configured interval in days and an
                // UpdateCancelledStorage, is given to both the UpdateInfoListener and the state
                // machine.
                val flowBreaker = yt.k_2(
                    updater.config.intervalInDays,
                    TimeUnit.DAYS,
                    UpdateCancelledStorage(updater)
                )
                val appUpdateManager = app.update.InAppUpdateService.manager(applicationContext)
                appUpdateManager.appUpdateInfo.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, UpdateInfoListener(flowBreaker, updater))
                AppUpdateLifecycleStateMachine(lifecycle, appUpdateManager, updateView, flowBreaker).also { machine ->
                    timber.log.Timber.tag(dg.b_2.w("AUW:startImmediateUpdate")).d("Starting FLEXIBLE update flow...")
                    machine.e(yt.i.d_2())
                }
            }

            "immediate" -> {
                val updateView = ImmediateUpdateUi(this, updater)
                val appUpdateManager = app.update.InAppUpdateService.manager(applicationContext)
                AppUpdateLifecycleStateMachine(lifecycle, appUpdateManager, updateView, bg.a_2.g).also { machine ->
                    timber.log.Timber.tag(dg.b_2.w("AUW:startImmediateUpdate")).d("Starting IMMEDIATE update flow...")
                    machine.e(yt.j_2.b_2())
                }
            }

            "none" -> null

            else -> {
                ExceptionLogger.log(
                    "generic_exception",
                    "Incorrect IAU type " + updater.config.type,
                    IllegalArgumentException("Incorrect IAU type " + updater.config.type)
                )
                null
            }
        }
        // With this stored, onActivityResult can reach the machine; a null here makes
        // onActivityResult skip update handling.
        updater.stateMachine = stateMachine

        // The source is read from getIntent() when the event fires, not when the observer is
        // registered, so a change made by onNewIntent is picked up; a missing extra becomes an
        // empty string.
        mainViewModel.autostartOpenable.observe(this) { event ->
            handleDeferredResult(event, intent.getStringExtra("extra_sub_internal_nav_source").orEmpty())
        }

        mainViewModel.notificationPermissionEvent.observe(this) {
            cancelPendingRunnable()
        }

        mainViewModel.sessionEvent.observe(this) {
            infoSnackbar?.dismiss()
        }
        // The video tab's first-use hint, which the view model's FTUE check asks for (LiveDataDispatcher's default branch)
        mainViewModel.homeState.observe(this, app.observers.LiveDataDispatcher(this, 22))

        mainViewModel.bottomSheetEvent.observe(this) {
            snackbar?.dismiss()
        }
        // The in-app prompt that the view model finds at app open opens as its sheet, by its link, as
        // app.home.BottomSheetBadgeObserver's first branch does it (that file stays out).
        mainViewModel.bottomSheetCard.observe(this) { event ->
            event.getContentIfNotHandled()?.let { card ->
                tracking.NavigationHelper.navigate(app.actions.toDeepLinkAction(BottomSheetDeeplinkData(card.id)), this)
            }
        }

        mainViewModel.deeplinkEvent.observe(this) { event ->
            handleDeferredResult(event, intent.getStringExtra("extra_sub_internal_nav_source").orEmpty())
        }

        // A link handed to the running activity (onNewIntent), once checked, opens its screen.
        mainViewModel.navigationData.observe(this, HomeEventObserver(this, 1))

        mainViewModel.darkModeState.observe(this) {
            infoSnackbar?.dismiss()
        }
        // The stored dark mode, as it is set from the settings, is applied to this activity and the app.
        mainViewModel.darkModeState.observe(this, app.home.NightModeObserver(this, 0))
        // A deferred link that Google's ad install left in the analytics preferences opens once.
        mainViewModel.deferredData.observe(this, app.home.DeferredAdDeeplinkObserver(this, 0))

        // The consent screen opens when the view model finds the consent due (gdprInitCall).
        mainViewModel.gdprConsent.observe(this, app.home.PodcastUiStateObserver(this, 0))

        mainViewModel.showFtuPromoting.observe(this) {
            cancelPendingRunnable()
        }

        mainViewModel.datePageState.observe(this) {
            snackbar?.dismiss()
        }

        mainViewModel.latitudeState.observe(this) {
            infoSnackbar?.dismiss()
        }

        mainViewModel.obtainPartyId.observe(this) {
            snackbar?.dismiss()
        }

        // Any fragment inside the nav host that sets a result under this key reruns gdprInitCall.
        // Because this activity is the lifecycle owner, delivery waits until it is at least
        // started.
        navHostFragment.childFragmentManager.setFragmentResultListener(
            "gdprConsentRequestKey", this
        ) { _, _ ->
            mainViewModel.gdprInitCall()
        }

        playerViewModel.contentEvent.observe(this) { episode ->
            episode.getContentIfNotHandled()?.navigate(this)
        }

        // Only a null state hides the player, and non-null states leave it as it is. Showing it
        // happens only through contentEvent.
        playerViewModel.uiState.observe(this) { state ->
            if (state == null) {
                binding.miniPayer.miniPlayerContainer.visibility = View.GONE
            }
        }
        // The subscription check's states: play or lock the mini player, start the service when ready.
        playerViewModel.uiState.observe(this, app.home.PodcastUiStateObserver(this, 1))

    }

    /**
     * Every call sets each child's visibility and replaces both click listeners, so the player
     * looks the same whatever an earlier call left behind, and the listeners capture the newest
     * episode.
     */
    fun showMiniPlayer(episode: PodcastEpisode) {
        binding.miniPayer.miniPlayerContainer.visibility = View.VISIBLE
        playerViewModel.subscriptionChecked = true

        // The controller is attached to the service handler's player, and the seekbar is reset to
        // 0 for the new episode.
        binding.miniPayer.exoController.player = playerViewModel.mediaPlayServiceHandler.player
        binding.miniPayer.seekbar.progress = 0
        binding.miniPayer.seekbar.visibility = View.VISIBLE
        binding.miniPayer.ivLock.visibility = View.GONE
        binding.miniPayer.cardThumb.visibility = View.VISIBLE
        binding.miniPayer.ivMore.visibility = View.VISIBLE
        binding.miniPayer.ivInfo.visibility = View.GONE
        binding.miniPayer.exoController.visibility = View.VISIBLE
        binding.miniPayer.miniPlayerContainer.setOnClickListener {
            playerViewModel.onMiniPlayerClick(episode)
        }
        // Close pauses and hides the container but leaves the player attached, so a later
        // contentEvent can show it again.
        binding.miniPayer.ivClose.setOnClickListener {
            playerViewModel.pause()
            binding.miniPayer.miniPlayerContainer.visibility = View.GONE
        }
        binding.miniPayer.tvTitle.text = episode.title
        binding.miniPayer.tvTitle.isSelected = true
        defaultImageLoader.load(
            binding.miniPayer.ivThumbnail,
            episode.imageUrl.orEmpty(),
            ImageOptions(
                placeholderResId = R.drawable.img_default_podcast_thumb,
                size = ImageSize(256)
            )
        )
    }

    /**
     * Returns false when the controller has nothing to navigate up from.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * super runs first, and the result reaches the update state machine only if onCreate created
     * one. The request and result codes, and whether the machine handled them, are logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdater.stateMachine?.let { machine ->
            dg.b_2.q(machine).a("Processing activity result: requestCode(%d), resultCode(%d)", requestCode, resultCode)
            val handled = machine.a.b(requestCode, resultCode)
            dg.b_2.q(machine).a("Activity result handled: %b", handled)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
