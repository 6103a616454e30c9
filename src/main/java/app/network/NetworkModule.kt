/*
 * Makes the app's Retrofit services from the shared Retrofit, as the components' API factories ask
 * for them.
 */
package app.network

import retrofit2.Retrofit

class NetworkModule {
    fun <T> createApi(retrofit: Retrofit, api: Class<T>): T = retrofit.create(api)
}
