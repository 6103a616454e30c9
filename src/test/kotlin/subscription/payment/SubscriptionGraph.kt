/*
 * Assembles the subscription repositories for tests from the app's core component and a database
 * module. One local data source backs both repositories. Whatever commonRepository stores,
 * dataRepository reads from the same DAOs and shared preferences, and the other way round. Both
 * repositories create their own API interface from the core component's Retrofit.
 */
package subscription.payment

import app.database.AppContextModule
import app.database.DatabaseModule
import app.di.service.TrackingDefaults
import app.feedback.FeedbackConfig
import app.feedback2.FeedbackHelper
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import appinfo.IApp
import com.valbeto.DBApplication
import migration.MigrationHolder
import subscription.SubscriptionCommonLocalDataSource
import subscription.data.SubscriptionApiHolder

/** The subscription repositories over the app's core component, as the subscription screens put them together */
class SubscriptionGraph(app: DBApplication) {
    private val core = app.getCoreComponent()
    /**
     * A fresh module over the application context, passed a migration holder of 1, supplies the
     * subscription DAOs.
     */
    private val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
    val localDataSource = SubscriptionCommonLocalDataSource(
        database.subscriptionStatusDao(),
        database.subscriptionConfigDao(),
        core.providesSubscriptionSharedPreferences(),
    )
    /**
     * Uses the SubscriptionApi from the app.subscription.api package, which is a different
     * interface from the one dataRepository uses.
     */
    val commonRepository = SubscriptionCommonRepository(
        SubscriptionRepository(core.provideRetrofit().create(SubscriptionApi::class.java)),
        localDataSource,
        TrackingDefaults(),
    )

    /**
     * The suppression covers the unchecked cast of the core's IApp to the nullable String, Int,
     * Boolean and Float type arguments that FeedbackConfig takes.
     */
    @Suppress("UNCHECKED_CAST")
    val dataRepository = SubscriptionDataRepository(
        SubscriptionApiHolder(core.provideRetrofit().create(subscription.data.SubscriptionApi::class.java)),
        localDataSource,
        FeedbackConfig(core.provideIApp() as IApp<String?, Int?, Boolean?, Float?>, core.provideAuthUidProvider()) { FeedbackHelper(app) },
    )
}
