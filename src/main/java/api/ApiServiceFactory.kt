/*
 * The media-preview video screen's subscription repository over its subscription API.
 */
package api

import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import dagger.internal.Factory
import javax.inject.Provider

class ApiServiceFactory(private val api: Provider<SubscriptionApi>) : Factory<SubscriptionRepository> {
    override fun get() = SubscriptionRepository(api.get())

    companion object {
        fun create(api: Provider<SubscriptionApi>) = ApiServiceFactory(api)
    }
}
