/*
 * Backs the profile screen by turning numeric menu actions from the view into navigation ids, deep
 * links to web pages and in-app screens, share and rating actions, and telemetry events, all
 * exposed as LiveData that the view observes. Construction starts several coroutines in
 * viewModelScope that load the post-job tag state, bookmark read state, saved count and data
 * policy visibility, plus reward banners when a remote flag is on. The mutable LiveData marked
 * internal are written by the helper classes in this package, such as CheckLoginStateCoroutine and
 * CheckPremiumStatusCoroutine, while the view reads the matching read-only LiveData, which are the
 * same objects.
 */
package profile.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.status.FetchBookmarkCountOffsetUseCase
import app.bookmark.status.FetchBookmarkCountUseCase
import app.bookmark.status.FetchBookmarkReadStatusUseCase
import app.config.flags.RemoteConfigFlag
import app.deeplink6.Openable
import app.features.FeatureRegistry
import app.login3.IsLoggedInUseCase
import app.factory2.HomeFlowUseCase as LoggedInUseCase
import app.premium.IsPremiumActiveUserDataUseCase
import app.profile.ProfileSectionLoader
import app.profile.domain.GetDebugInfoUseCase
import app.profile.domain.GetIsNewInviteFlowApplicable
import app.profile.domain.GetMobileDataUseCase
import app.profile.domain.GetSessionTokenUseCase
import app.profile.domain.GetUserDataUseCase
import app.profile.domain.IsCountryEligibleUseCase
import app.profile.domain.IsFeatureEnabledUseCase
import app.profile.domain.ResetPostJobEnabledUseCase
import app.profile.telemetry.ProfileTelemetry
import app.rewards2.RewardsBannerLogger
import app.support.DeepLinks
import app.user.local.UserLocalDataSources
import elmera.ElmeRaHelper
import com.valbeto.features.profile.ui.profile.RewardsAction
import com.valbeto.features.profile.ui.profile.RewardsBanner
import com.valbeto.libraries.actions.data.FeedbackDeepLinkData
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.PostJobsControllerDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import timber.log.Timber
import deviceinfo.DeviceInfoDataSource
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rewards2.RewardsBannerFlowUseCase
import tracking.TrackingOptions

/**
 * The use cases marked internal are read by the helper coroutine classes in this package. The
 * three URL strings are opened verbatim as full web deep links by handleAction.
 */
class ProfileViewModel2(
    internal val getUserLoggedInUseCase: IsLoggedInUseCase,
    internal val getUserDataUseCase: GetUserDataUseCase,
    internal val getMobileDataUseCase: GetMobileDataUseCase,
    internal val getFeedbackDataUseCase: GetSessionTokenUseCase,
    internal val profileRepository: UserLocalDataSources,
    internal val profileTelemetry: ProfileTelemetry,
    internal val profileSettingHelper: ElmeRaHelper,
    internal val rewardsBannerUseCase: RewardsBannerFlowUseCase,
    internal val rewardsBannerTelemetry: RewardsBannerLogger,
    internal val deviceInfoDataSource: DeviceInfoDataSource,
    internal val getIsNewInviteFlowApplicable: GetIsNewInviteFlowApplicable,
    internal val fetchSavedItemCountUseCase: FetchBookmarkCountUseCase,
    internal val fetchBookmarkReadStatusUseCase: FetchBookmarkReadStatusUseCase,
    internal val fetchBookmarkCountOffsetUseCase: FetchBookmarkCountOffsetUseCase,
    internal val getUserLoggedInStateFlowUseCase: LoggedInUseCase,
    internal val getPostJobNewTagVisibleStateUseCase: IsFeatureEnabledUseCase,
    internal val updatePostJobNewTagVisibleStateUseCase: ResetPostJobEnabledUseCase,
    internal val logoutUtil: ProfileSectionLoader,
    internal val showGdprDataPolicyUseCase: IsCountryEligibleUseCase,
    val termsAndConditionURL: String,
    val newsPublisherDetailsURL: String,
    val grievanceRedressalMechanismURL: String,
    internal val isPremiumActiveUserDataUseCase: IsPremiumActiveUserDataUseCase,
    internal val getClipboardDataUseCase: GetDebugInfoUseCase

) : ViewModel() {

    // Carries the raw action id, and the view maps it to a destination. It is written with
    // postValue, so delivery happens later on the main thread, and if two ids are posted before
    // delivery only the last reaches observers.
    private val mutableNavigationEvents = MutableLiveData<Event<Int>>()
    val navigationEvents: LiveData<Event<Int>> = mutableNavigationEvents

    // CheckLoginStateCoroutine writes this with setValue, so that write must happen on the main
    // thread.
    internal val mutableLoginState = MutableLiveData<Event<LoginState>>()
    val loginState: LiveData<Event<LoginState>> = mutableLoginState

    // Deep links are assigned with setValue, so handleAction must be called on the main thread.
    // Unlike postValue, this notifies active observers immediately.
    private val mutableDeepLink = MutableLiveData<Event<Openable>>()
    val deepLink: LiveData<Event<Openable>> = mutableDeepLink

    internal val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = mutableMessage

    // CheckNotificationDeliveryCoroutine posts the default state here, which has enable set to
    // false.
    internal val mutableNotificationAutostartState =
        MutableLiveData<NotificationAutostartState>()
    val notificationAutostartState: LiveData<NotificationAutostartState> =
        mutableNotificationAutostartState

    private var currentJob: Job? = null

    internal val mutableRewardsBanners = MutableLiveData<List<RewardsBanner>>()
    val rewardsBanners: LiveData<List<RewardsBanner>> = mutableRewardsBanners

    internal val mutableRewardsAction = MutableLiveData<Event<RewardsAction>>()
    val rewardsAction: LiveData<Event<RewardsAction>> = mutableRewardsAction
    // Both are public MutableLiveData with no read-only counterpart, so the same object is both
    // written and observed.
    val savedItemCount = MutableLiveData<Int>()
    val loggedInFlag = MutableLiveData<Boolean>()

    internal val mutablePostJobNewTagVisibleState = MutableLiveData<Boolean>()
    val postJobNewTagVisibleState: LiveData<Boolean> = mutablePostJobNewTagVisibleState

    private val mutableGdprPolicyEventStates = MutableLiveData<Event<Boolean>>()
    val gdprPolicyEventStates: LiveData<Event<Boolean>> = mutableGdprPolicyEventStates

    internal val mutableTermsVisibleState = MutableLiveData<Boolean>()
    val termsVisibleState: LiveData<Boolean> = mutableTermsVisibleState

    internal val mutablePremiumStatusState = MutableLiveData<Boolean>()
    val premiumStatusState: LiveData<Boolean> = mutablePremiumStatusState

    // LogoutAppAction posts true once the logout has run; the screen then opens the home feed.
    internal val mutableLogoutState = MutableLiveData<Event<Boolean>>()
    val logoutState: LiveData<Event<Boolean>> = mutableLogoutState

    // appVersion is the same object as appVersionEvents under a second name, and
    // ClickOnAppVersionCoroutine writes through appVersionEvents.
    internal val appVersionEvents = MutableLiveData<Event<String>>()
    val appVersion: MutableLiveData<Event<String>> = appVersionEvents

    // Only records a telemetry event tagged with the current source and source section. Nothing is
    // emitted to the view.
    fun onEditProfileSelected() {
        profileTelemetry.trackEvent(
            eventName = "Edit Profile Selected",
            props = mapOf(
                "Source" to profileTelemetry.sourceInfo.source,
                "Source Section" to profileTelemetry.sourceInfo.sourceSection,
            ),
        )
    }

    // Dispatches a profile menu action by its numeric id.
    fun handleAction(action: Int) {
        profileTelemetry.apply {
            // Ids 1, 2, 7, 8, 9, 11, 12, 15, 19 and 20 go straight to navigationEvents, and the
            // rest open deep links, share, rate or start suspend work. Any id outside 1 to 20
            // throws IllegalArgumentException to the caller.
            when (action) {
                1 -> mutableNavigationEvents
                    .postValue(Event(action))

                2 -> mutableNavigationEvents
                    .postValue(Event(action))

                3 -> {
                    // The share path builds its payload from profileTelemetry and passes it to
                    // logShareEvent. No LiveData is touched.
                    val extra = profileTelemetry.buildProfileEvent()
                    profileSettingHelper.logShareEvent(extra)
                }

                4 -> {
                    // This is launched because inviteFriendsAction suspends, so handleAction
                    // returns before it finishes.
                    viewModelScope.launch { InviteFriendsAction(this@ProfileViewModel2) }
                }

                5 -> {
                    // Rating opens the store first and only then records the page-opened event.
                    profileSettingHelper.openPlayStore()
                    trackAppRatingPageOpened()
                }

                6 -> {
                    // This guard skips building the interpolated log message when no logging tree
                    // is planted; ids 10 and 14 use the same guard.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "termsAndCondition $termsAndConditionURL")
                    }
                    // Opens the terms page as a full web deep link with origin Profile. Ids 10 and
                    // 14 follow the same pattern with their own URLs.
                    mutableDeepLink.value = Event(
                        DeepLinks.toDeepLinkAction(
                            WebFullDeepLinkData(
                                termsAndConditionURL,
                                ORIGIN_PROFILE
                            )
                        )
                    )
                    // Only the terms case sends TrackingOptions with reportToBrowser set.
                    profileTelemetry.trackEvent(
                        eventName = "T&C Opened",
                        props = mapOf(
                            "Source" to profileTelemetry.sourceInfo.source,
                            "Source Section" to profileTelemetry.sourceInfo.sourceSection,
                        ),
                        options = TrackingOptions(comscore = true)
                    )
                }

                7 -> mutableNavigationEvents.postValue(Event(action))

                8 -> mutableNavigationEvents
                    .postValue(Event(action))

                9 -> mutableNavigationEvents.postValue(Event(action))

                10 -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "newsPublisherDetailsURL $newsPublisherDetailsURL")
                    }
                    mutableDeepLink.value = Event(
                        DeepLinks.toDeepLinkAction(
                            WebFullDeepLinkData(
                                newsPublisherDetailsURL,
                                ORIGIN_PROFILE
                            )
                        )
                    )
                }

                11
                -> mutableNavigationEvents.postValue(Event(action))

                12
                -> mutableNavigationEvents.postValue(Event(action))

                13 -> {
                    // This runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                    // before it completes.
                    viewModelScope.launch { ShareGrievanceDataAction(this@ProfileViewModel2) }
                }

                14 -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "grievanceRedressalMechanismURL $grievanceRedressalMechanismURL")
                    }
                    mutableDeepLink.value = Event(
                        DeepLinks.toDeepLinkAction(
                            WebFullDeepLinkData(
                                grievanceRedressalMechanismURL,
                                ORIGIN_PROFILE
                            )
                        )
                    )
                }

                15
                -> mutableNavigationEvents.postValue(Event(action))

                16 -> {
                    // The tag-visibility update runs concurrently, so the deep link and telemetry
                    // below are emitted without waiting for it.
                    viewModelScope.launch { UpdatePostJobTagVisibilityCollector(this@ProfileViewModel2).collect() }
                    mutableDeepLink.value = Event(
                        DeepLinks.toDeepLinkAction(
                            PostJobsControllerDeepLinkData(ORIGIN_PROFILE)
                        )
                    )
                    profileTelemetry.trackEvent(
                        eventName = "Job Posting Option Selected",
                        props = mapOf(
                            "Source" to profileTelemetry.sourceInfo.source,
                            "Source Section" to profileTelemetry.sourceInfo.sourceSection,
                        ),
                    )
                }

                17 -> mutableDeepLink.value = Event(
                    DeepLinks.toDeepLinkAction(
                        FeedbackDeepLinkData(
                            ORIGIN_PROFILE
                        )
                    )
                )

                18 -> mutableDeepLink.value =
                    Event(DeepLinks.toDeepLinkAction(OfferControllerDeepLinkData(ORIGIN_PROFILE, null, false)))

                19 -> mutableNavigationEvents
                    .postValue(Event(action))

                20 -> mutableNavigationEvents.postValue(
                    Event(action)
                )

                else -> throw IllegalArgumentException()
            }
        }
    }

    // viewModelScope dispatches on Dispatchers.Main.immediate, so when the ViewModel is built on
    // the main thread, each launch runs at once up to its first suspension. This block therefore
    // has to stay below every LiveData field those coroutines may write.
    init {
        viewModelScope.launch { FetchPostJobNewTagVisibleState(this@ProfileViewModel2).fetch() }
        // The reward flag is read once, at construction. Turning it on later does not start the
        // banner fetch for this instance.
        if (FeatureRegistry.resolve<Boolean>(RemoteConfigFlag.IsRewardEnableFlag)) {
            viewModelScope.launch {
                FetchRewardBanners(this@ProfileViewModel2).fetch()
            }
        }
        // The loads are separate coroutines, so they can finish in any order.
        viewModelScope.launch {
            FetchBookmarkReadState(this@ProfileViewModel2).fetch()
        }

        viewModelScope.launch {
            FetchBookmarkSavedCount(this@ProfileViewModel2).fetch()
        }

        viewModelScope.launch {
            FetchDataPolicyVisibleState(this@ProfileViewModel2).fetch()
        }
    }

    // The default, enable set to false, is the only value CheckNotificationDeliveryCoroutine
    // posts.
    data class NotificationAutostartState(val enable: Boolean = false)

    // LoggedInUser fields are nullable because each comes from a separate lookup that may fail.
    // LoggedOut carries no data.
    sealed class LoginState {
        data class LoggedInUser(val msisdn: String?, val name: String?, val pic: String?) :
            LoginState()

        object LoggedOut : LoginState()
    }

    companion object {
        /**
         * This origin tag is passed with every deep link this ViewModel builds.
         */
        const val ORIGIN_PROFILE = "Profile"
    }
}
