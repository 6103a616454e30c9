/*
 * The rewards login controller's graph (RewardsLoginFlowController): its module, and the providers
 * that read the app component, the app database and the module.
 */
package rewardsdi

import android.content.Context
import app.database.DatabaseModule
import app.data.rewards.RewardsBannerDao
import app.ui.base.ScreenInfo
import appmodule.AppModule
import credentials.AuthTokenStore
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.UserPreferences
import retrofit2.Retrofit
import settings.AnalyticsTracker
import settings.PrefsStore

/** The controller's own context and screen */
class RewardsModule(val context: Context, val screenInfo: ScreenInfo)

/** The onboarding preferences, which keep whether the app came in through a referral */
class PreferencesDependency(private val component: app.di4.AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = component.getGateway()
}

/** The stored banners' table */
class DatabaseProviderDependency(private val module: DatabaseModule) : Provider<RewardsBannerDao> {
    override fun get(): RewardsBannerDao = module.rewardsBannerDao()
}

/** The token store that the network client signs its calls with */
class NetworkClientDependency(private val component: app.di4.AppComponent) : Provider<AuthTokenStore> {
    override fun get(): AuthTokenStore = component.authTokenStore()
}

/** The analytics tracker that dispatches the banners' events */
class DispatcherDependency(private val component: app.di4.AppComponent) : Provider<AnalyticsTracker> {
    override fun get(): AnalyticsTracker = component.getAnalyticsTracker()
}

class RetrofitDependency(private val component: app.di4.AppComponent) : Provider<Retrofit> {
    override fun get(): Retrofit = component.provideRetrofit()
}

/** The session's record of whether the device information was already reported */
class AnalyticsDependency(private val component: app.di4.AppComponent) : Provider<PrefsStore> {
    override fun get(): PrefsStore = component.prefsStore()
}

/** The dispatcher that the banners' API calls and the device information run on */
class RewardsApiBinding(private val module: AppModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.provideIoDispatcher()
}

/** The dispatcher that the banners' refresh runs on */
class RewardsRepositoryBinding(private val module: AppModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.provideIoDispatcher()
}
