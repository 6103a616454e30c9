/*
 * The feedback screen's graph (FeedbackFragment wires it by hand): the module that holds the app
 * context and the screen it was opened from, and the providers that hand on what the app's graph,
 * the database module and the coroutines module hold.
 */
package feedbackdi

import android.content.Context
import app.database.DatabaseModule
import app.login3.LoginSharedPreferences
import app.postjob.flags.PostJobFlags
import app.subscription.api.SubscriptionApi
import app.ui.base.ScreenInfo
import appinfo.IApp
import auth3.AuthUidProvider
import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.UserPreferences
import settings.PrefsStore
import app.subscription2.SubscriptionIntroPrefs

/**
 * Holds what the screen passes in when it builds its graph: the context and the ScreenInfo of the
 * screen the feedback was opened from. Both are fixed at construction.
 */
class FeedbackModule(val context: Context, val screenInfo: ScreenInfo)

/**
 * Each provider below keeps only the component or module it wraps and reads from it again on every
 * get(), so nothing is cached here. Whether repeated calls return the same instance is up to the
 * wrapped getter.
 */
class ProfileApiProvider(private val core: app.di4.AppComponent) : Provider<AuthUidProvider> {
    override fun get(): AuthUidProvider = core.getAuthProvider()
}

class ProfilePreferencesProvider(private val core: app.di4.AppComponent) : Provider<IApp<String, Int, Boolean, Float>> {
    override fun get(): IApp<String, Int, Boolean, Float> = core.getFeatureFlags()
}

class DeviceInfoProvider(private val core: app.di4.AppComponent) : Provider<PostJobFlags> {
    override fun get(): PostJobFlags = core.getCrashReporter()
}

class AnalyticsProvider(private val core: app.di4.AppComponent) : Provider<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = core.getAnalytics()
}

class FeedbackApiProvider(private val core: app.di4.AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = core.getGateway()
}

/**
 * Unlike the other providers, this one does not hand on an instance the core already holds: it
 * calls create on the core Retrofit on each get(), which builds a new SubscriptionApi every time.
 */
class AppConfigProvider(private val core: app.di4.AppComponent) : Provider<SubscriptionApi> {
    override fun get(): SubscriptionApi = core.getRetrofit().create(SubscriptionApi::class.java)
}

class SessionStoreProvider(private val core: app.di4.AppComponent) : Provider<PrefsStore> {
    override fun get(): PrefsStore = core.prefsStore()
}

class UserIdProvider(private val core: app.di4.AppComponent) : Provider<SubscriptionIntroPrefs> {
    override fun get(): SubscriptionIntroPrefs = core.getSubscriptionIntroPrefs()
}

/**
 * Typed as Any, so a consumer must cast the result to the DAO type it expects. It returns the
 * subscription status DAO.
 */
class FeedbackDaoProvider(private val module: DatabaseModule) : Provider<Any> {
    override fun get(): Any = module.subscriptionStatusDao()
}

/**
 * Also typed as Any. It returns the subscription config DAO.
 */
class FeedbackDatabaseProvider(private val module: DatabaseModule) : Provider<Any> {
    override fun get(): Any = module.subscriptionConfigDao()
}

/**
 * Hands on the coroutines module's IO dispatcher, while the next provider hands on its default
 * dispatcher.
 */
class IoDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}

class DefaultDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesDefaultDispatcher()
}
