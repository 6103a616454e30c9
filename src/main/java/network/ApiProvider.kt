/*
 * The media-preview video screen's subscription API, made by the API's Retrofit (key 3).
 */
package network

import app.categorygrid.ScreenModule
import app.subscription.api.SubscriptionApi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ApiProvider(private val module: ScreenModule, private val retrofit: Provider<Retrofit>, private val key: Int) :
    Factory<SubscriptionApi> {
    override fun get(): SubscriptionApi = retrofit.get().create(SubscriptionApi::class.java)
}
