/*
 * Makes the login flow controller's view model from the providers of its graph (see
 * logindi.LoginModule), with its own banner and tech loggers.
 */
package loginflow

import android.content.Context
import androidx.lifecycle.ViewModel
import app.login.LoginViewModel
import app.rewards2.RewardsBannerLogger
import app.singleton.TechLogger
import javax.inject.Provider

/**
 * Every provider is typed only as Provider<*>, so none is checked until get() runs; the casts
 * there set which object each slot has to give.
 */
class LoginViewModelFactory(
    private val isLoggedIn: Provider<*>,
    private val rewardsBannerRefresh: Provider<*>,
    private val userProfileData: Provider<*>,
    private val referralValidationData: Provider<*>,
    private val userSyncManager: Provider<*>,
    private val appContext: Provider<*>,
    private val screenInfo: Provider<*>,
) : Provider<ViewModel> {
    /**
     * Builds a new LoginViewModel on each call, taking one value from each provider in the
     * constructor's order. A provider that hands back another type fails with a cast exception
     * right here. The two loggers are created fresh for each view model and are not taken from the
     * providers.
     */
    override fun get(): ViewModel = LoginViewModel(
        isLoggedIn.get() as app.login3.IsLoggedInUseCase,
        rewardsBannerRefresh.get() as rewards2.RewardsBannerRefreshUseCase,
        userProfileData.get() as profile.domain.UserProfileDataUseCase,
        referralValidationData.get() as app.providers.GetReferralValidationDataUseCase,
        userSyncManager.get() as usersync.UserSyncManager,
        appContext.get() as Context,
        screenInfo.get() as app.ui.base.ScreenInfo,
        RewardsBannerLogger(),
        TechLogger(),
    )
}
