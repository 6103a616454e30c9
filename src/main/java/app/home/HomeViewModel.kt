/*
 * Backs the home screen. On creation it starts a batch of independent startup tasks in
 * viewModelScope and schedules a subscription-status sync through WorkManager. It then exposes
 * screen state and one-off signals as read-only LiveData. The video badge and dark mode streams
 * are built from flows and collect only while observed, and the autostart check runs lazily when
 * first observed. The notification prompt is driven by the screen calling
 * checkAndOpenNotificationPermissionPrompt, which reads and then sets a stored shown flag.
 */
package app.home

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map as mapLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics3.HomeScreenTelemetry
import app.notificationsettings.domain.AutoStartUsecase as AutoStartUtil
import app.bottomsheet.usecase.BottomSheetUseCase
import app.bottomsheet.usecase.CheckForRefreshBottomSheetUseCase
import app.userconfig2.UserConfigProvider as ConfigProvider
import event.Event
import app.deeplink.BranchSdkHelper
import app.deeplink6.Openable
import app.factory2.AnalyticPrefChangeUseCase
import app.factory2.DarkModeUseCase
import app.factory2.DeferredData
import app.factory2.DeferredData2
import app.factory2.DeferredDeeplinkHandleUseCase
import app.factory2.Destination
import app.factory2.FirstLaunchTrackingUseCase
import app.factory2.GetAuthIdUseCase
import app.factory2.GetNotificationPermissionShownUseCase
import app.factory2.LoginDataResetUseCase
import app.factory2.LoginStateChangeObservationUseCase
import app.factory2.MarkNotificationPermissionShownUseCase
import app.factory2.NavigationData
import app.factory2.NavigationUseCase
import app.factory2.ResolveAdInfoUseCase
import app.factory2.StickyNotificationScheduleUseCase
import app.factory2.UpdateSessionCountUseCase
import app.factory2.UpdateUserConfigUseCase
import app.factory2.ValidateReferralDataSubmissionUseCase
import app.factory2.VideoBottomTabFtueUseCase
import app.network.result.Result
import onboard.domain.IsNonIndianCountryUseCase
import onboard.domain.NewOnBoardCompleteUseCase
import onboard.domain.OnBoardLaunchUsecase as OnBoardLaunchUseCase
import onboard.domain.ShowGdprConsentDialogUseCase
import ftue.data.FtueSharedPreferences
import ftue.data.VideoSectionVisitedFlow
import app.repo.HomeDataSources as HomeRepository
import app.update.getOrNull
import usersync2.CheckForUserPrefSyncUseCase
import rewards2.RewardsBannerRefreshWorkUseCase
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import com.bhaskar.divyamarathi.R
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import com.valbeto.libraries.subscriptioncommons.work.SyncSubscriptionStatusWorker
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Everything arrives through the constructor. darkModeUseCase is a plain parameter rather than a
 * property, so it is only used while the property initializers run, to build darkModeLiveData.
 */
class HomeViewModel(
    internal val homeRepository: HomeRepository,
    internal val resolveAdInfoUseCase: ResolveAdInfoUseCase,
    internal val updateUserConfigUseCase: UpdateUserConfigUseCase,
    private val autoStartUtil: AutoStartUtil,
    internal val deferredDeeplinkHandleUseCase: DeferredDeeplinkHandleUseCase,
    internal val configProvider: ConfigProvider,
    internal val firstLaunchTrackingUseCase: FirstLaunchTrackingUseCase,
    internal val loginStateChangeObservationUseCase: LoginStateChangeObservationUseCase,
    internal val loginDataResetUseCase: LoginDataResetUseCase,
    internal val navigationUseCase: NavigationUseCase,
    internal val analyticPrefChangeUseCase: AnalyticPrefChangeUseCase,
    val homeScreenTelemetry: HomeScreenTelemetry,
    darkModeUseCase: DarkModeUseCase,
    internal val updateSessionCountUseCase: UpdateSessionCountUseCase,
    stickyNotificationScheduleUseCase: StickyNotificationScheduleUseCase,
    internal val videoBottomTabFtueUseCase: VideoBottomTabFtueUseCase,
    internal val validateReferralDataSubmissionUseCase: ValidateReferralDataSubmissionUseCase,
    internal val rewardsBannerRefreshWorkUseCase: RewardsBannerRefreshWorkUseCase,
    internal val onBoardLaunchUsecase: OnBoardLaunchUseCase,
    internal val newOnBoardCompleteUseCase: NewOnBoardCompleteUseCase,
    internal val appContext: Context,
    internal val bottomSheetUseCase: BottomSheetUseCase,
    internal val checkForRefreshBottomSheetUseCase: CheckForRefreshBottomSheetUseCase,
    internal val checkForUserPrefSyncUseCase: CheckForUserPrefSyncUseCase,
    internal val showGdprConsentDialogUseCase: ShowGdprConsentDialogUseCase,
    internal val isNonIndianCountryUseCase: IsNonIndianCountryUseCase,
    private val markNotificationPermissionShownUseCase: MarkNotificationPermissionShownUseCase,
    private val getNotificationPermissionShownUseCase: GetNotificationPermissionShownUseCase,
    internal val getAuthIdUseCase: GetAuthIdUseCase
) : ViewModel() {

    private var isColdStart = true

    // The badge stays enabled until the video section has been visited
    val videoTabBadgeLiveData: LiveData<TabBadgeUiState> =
        VideoSectionVisitedFlow(homeRepository.ftueLocalDataSource, FtueSharedPreferences.FtueKey.HAS_VISITED_VIDEO_SECTION, homeRepository.ftueLocalDataSource).flow()
            .map { TabBadgeUiState(!it) }
            .asLiveData()

    // The liveData builder runs this block only once an observer becomes active, so the autostart
    // check happens lazily. It emits at most one Event, and when the lookup yields no openable
    // nothing is emitted, so observers never receive a value.
    val autostartOpenableLiveData: LiveData<Event<Openable>> = liveData {
        val openable = autoStartUtil("App Launch").getOrNull()?.openable
        if (openable != null) {
            emit(Event(openable))
        }
    }

    // Each pair below keeps a MutableLiveData for writing and exposes it as read-only LiveData, so
    // values are posted only from this class and its start-up coroutines (the internal ones).
    internal val mutableHomeState = MutableLiveData<HomeState>()
    val homeState: LiveData<HomeState> = mutableHomeState

    // asLiveData collects the dark-mode flow only while the LiveData has active observers, and the
    // LiveData keeps the last Result it received for new observers.
    val darkModeLiveData: LiveData<Result<Int>> = darkModeUseCase(Unit).asLiveData()

    private val mutableOpenDestination = MutableLiveData<Event<Destination>>()
    val openDestination: LiveData<Event<Destination>> = mutableOpenDestination

    private val mutableReplaceDestination = MutableLiveData<Event<Destination>>()
    val replaceDestination: LiveData<Event<Destination>> = mutableReplaceDestination

    internal val mutableNavigationData = MutableLiveData<Event<NavigationData>>()
    val navigationData: LiveData<Event<NavigationData>> = mutableNavigationData

    internal val mutableDeferredData = MutableLiveData<Event<DeferredData>>()
    val deferredData: LiveData<Event<DeferredData>> = mutableDeferredData

    internal val mutableConsentEvent = MutableLiveData<Int>()
    val consentEvent: LiveData<Int> = mutableConsentEvent

    private val mutableRefreshEvent = MutableLiveData<Event<Boolean>>()
    val refreshEvent: LiveData<Event<Boolean>> = mutableRefreshEvent

    /** Whether onboarding opens at this start (OnBoardCheckJob) */
    internal val mutableLoginRequired = MutableLiveData<Event<Boolean>>()
    val loginRequired: LiveData<Event<Boolean>> = mutableLoginRequired

    val autoStartTriggered = AtomicBoolean(false)

    private val mutablePendingDestination = MutableLiveData<Event<Destination>>()
    val pendingDestination: LiveData<Event<Destination>> = mutablePendingDestination

    internal val mutableBottomSheetCard = MutableLiveData<Event<GenericBottomSheetCard>>()
    val bottomSheetCard: LiveData<Event<GenericBottomSheetCard>> = mutableBottomSheetCard

    private val mutableNotificationPrompt = MutableLiveData<Event<Boolean>>()
    val notificationPrompt: LiveData<Event<Boolean>> = mutableNotificationPrompt

    // Each task runs in its own coroutine, so a long-running or suspending task does not hold up
    // the others, and all of them are cancelled when viewModelScope ends with the ViewModel.
    // Because viewModelScope dispatches immediately on the main thread, each launch runs up to its
    // first suspension in the order written.
    init {
        viewModelScope.launch {
            updateSessionCountUseCase(Unit)
            // The sticky notification from the second session on, once this start is counted
            stickyNotificationScheduleUseCase(Unit)
        }
        viewModelScope.launch { firstLaunchTrackingUseCase(Unit) }
        viewModelScope.launch { analyticsPrefCoroutine(this@HomeViewModel) }
        viewModelScope.launch { loginStateCoroutine(this@HomeViewModel) }
        viewModelScope.launch { deferredDeeplinkHandleUseCase(BranchSdkHelper.ReferringParamsResult(Branch.getInstance()?.latestReferringParams, null, false)) }
        viewModelScope.launch { videoBottomTabFtueCoroutine(this@HomeViewModel) }
        viewModelScope.launch { ValidateReferralDataSubmission(this@HomeViewModel)() }
        viewModelScope.launch { RewardBannerBackgroundSync(this@HomeViewModel)() }
        viewModelScope.launch { OnBoardCheckJob(this@HomeViewModel).invoke() }
        viewModelScope.launch { UserPreferenceSyncJob(this@HomeViewModel).invoke() }
        viewModelScope.launch { ResolveAdInfo(this@HomeViewModel)() }
        viewModelScope.launch { ActivateUserConfigCoroutine(this@HomeViewModel) }
        viewModelScope.launch { RefreshConfigData(this@HomeViewModel)() }
        viewModelScope.launch { RequestSampleNonDbApi(this@HomeViewModel)() }

        // Syncs the subscription status once a network connection is available
        val request = OneTimeWorkRequest.Builder(SyncSubscriptionStatusWorker::class.java)
            .addTag("SyncSubscriptionStatusWorker")
            .setInitialDelay(3L, TimeUnit.SECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // With REPLACE, each new HomeViewModel cancels any queued or running sync under this name
        // and starts a fresh one. Because of the 3-second initial delay, two view models created a
        // second apart leave only the later request. That request then waits until the device has
        // a connected network.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "com.valbeto.libraries.subscriptioncommons.work.SyncSubscriptionStatusWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )

        // Launched after the sync is enqueued, so it begins only once the WorkManager call above
        // has returned.
        viewModelScope.launch {
            if (checkForRefreshBottomSheetUseCase(Unit).getOrNull() == true) mutableRefreshEvent.value = Event(true)
        }
    }

    fun checkAndOpenNotificationPermissionPrompt() {
        viewModelScope.launch {
            // A prompt is emitted only when the shown flag reads exactly false and
            // POST_NOTIFICATIONS is not granted. A null from getOrNull fails the comparison, so an
            // unreadable flag suppresses the prompt.
            if (getNotificationPermissionShownUseCase(Unit).getOrNull() == false &&
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
                mutableNotificationPrompt.value = Event(true)
            }
            // This runs on every call whether or not a prompt was emitted, so the flag is set
            // after the first check even when the permission was already granted.
            markNotificationPermissionShownUseCase(Unit)
        }
    }

    /*
     * What MainActivity reads and calls. The snackbar and balloon signals it dismisses on are the
     * screen state above under the names it gives them.
     */
    internal val mutableDeeplinkEvent = MutableLiveData<Event<DeferredData2>>()
    val deeplinkEvent: LiveData<Event<DeferredData2>> = mutableDeeplinkEvent
    val autostartOpenable: LiveData<Event<DeferredData2>> =
        autostartOpenableLiveData.mapLiveData { Event(DeferredData2.DeferredOpenable(it.peekContent(), false)) }
    val permissionShownEvent: LiveData<Event<Boolean>> get() = notificationPrompt
    val notificationPermissionEvent: LiveData<Event<Boolean>> get() = notificationPrompt
    val bottomSheetEvent: LiveData<Event<GenericBottomSheetCard>> get() = bottomSheetCard
    val darkModeState: LiveData<Result<Int>> get() = darkModeLiveData
    // Once the video section is visited, its badge goes and the video tab's hint with it
    val showFtuPromoting: LiveData<TabBadgeUiState> = videoTabBadgeLiveData.asFlow().filter { !it.showVideoBadge }.asLiveData()
    val sessionEvent: LiveData<HomeState> get() = homeState
    val datePageState: LiveData<Event<Destination>> get() = pendingDestination
    val latitudeState: LiveData<Event<Destination>> get() = replaceDestination
    val obtainPartyId: LiveData<Event<Destination>> get() = openDestination

    /** The start destination, the news feed under the bottom bar's first item, and the sheet at app open. */
    fun loadInitialState() {
        mutableConsentEvent.value = R.id.navigation_news
        viewModelScope.launch { AppOpenBottomSheetJob(this@HomeViewModel).invoke() }
    }

    fun trackFirstLaunch() {
        viewModelScope.launch { FirstLaunchTrackingJob(this@HomeViewModel).invoke() }
    }

    /** True when the stored country asks for the GDPR consent and it was not given yet. */
    internal val mutableGdprConsent = MutableLiveData<Event<Boolean>>()
    val gdprConsent: LiveData<Event<Boolean>> = mutableGdprConsent

    fun gdprInitCall() {
        viewModelScope.launch {
            if (showGdprConsentDialogUseCase(Unit).getOrNull() == true) mutableGdprConsent.value = Event(true)
        }
    }

    /** Branch's session parameters become a deferred deep link once per install. */
    fun handleBranchFirstLaunch(sessionData: JSONObject?, branchError: BranchError?) {
        viewModelScope.launch {
            deferredDeeplinkHandleUseCase(BranchSdkHelper.ReferringParamsResult(sessionData, branchError, true))
                .getOrNull()?.let { mutableDeeplinkEvent.value = Event(it) }
        }
    }

    /** A link handed to the running activity, checked by the navigation use case. */
    fun handleNewIntent(navigationData: NavigationData) {
        viewModelScope.launch {
            navigationUseCase(navigationData).getOrNull()?.let { mutableNavigationData.value = Event(it) }
        }
    }
}
