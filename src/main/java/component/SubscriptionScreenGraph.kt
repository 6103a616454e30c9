/*
 * What the subscription screens' hand-built graphs share: the two subscription repositories over
 * the app's Retrofit, the stored status and config DAOs and the subscription preferences, and the
 * terms and FAQ pages on the app's web host.
 */
package component

import android.content.Context
import app.database.DatabaseModule
import app.feedback.FeedbackConfig
import app.feedback2.FeedbackHelper
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import app.di.service.TrackingDefaults
import appinfo.IApp
import config.AppEnvironment
import subscription.SubscriptionCommonLocalDataSource
import subscription.data.SubscriptionApiHolder
import subscription.payment.SubscriptionDataRepository

/**
 * Collects what the subscription screens share. One local data source over the status and config
 * DAOs and the subscription preferences is built at construction and handed to both repositories.
 * commonRepository and dataRepository create a new Retrofit service on every call, each against a
 * different SubscriptionApi interface. The terms and FAQ URLs are fixed when the class loads.
 */
internal class SubscriptionScreenGraph(
    private val context: Context,
    private val appComponent: app.component.AppComponent,
    databaseModule: DatabaseModule,
) {
    /**
     * Shared by every repository this instance returns, so both read and write the same stored
     * status and config.
     */
    private val localDataSource = SubscriptionCommonLocalDataSource(
        databaseModule.subscriptionStatusDao(),
        databaseModule.subscriptionConfigDao(),
        appComponent.providesSubscriptionSharedPreferences(),
    )

    fun commonRepository() = SubscriptionCommonRepository(
        SubscriptionRepository(appComponent.provideRetrofit().create(SubscriptionApi::class.java)),
        localDataSource,
        TrackingDefaults(),
    )

    /**
     * The suppression covers the cast of provideIApp below, which restates its type arguments as
     * nullable.
     */
    @Suppress("UNCHECKED_CAST")
    fun dataRepository() = SubscriptionDataRepository(
        SubscriptionApiHolder(appComponent.provideRetrofit().create(subscription.data.SubscriptionApi::class.java)),
        localDataSource,
        FeedbackConfig(appComponent.provideIApp() as IApp<String?, Int?, Boolean?, Float?>, appComponent.provideAuthUidProvider()) {
            // Built from the graph's context only when FeedbackConfig runs the lambda, not at
            // repository creation.
            FeedbackHelper(context)
        },
    )

    companion object {
        // Always the Release environment's scheme and host, whatever environment the build uses.
        private val web = AppEnvironment.Release.let { "${it.webScheme()}://${it.webHost()}" }
        val termsAndConditionURL = "$web/subscription/terms"
        val subscriptionFaqURL = "$web/subscription/faq"
    }
}
