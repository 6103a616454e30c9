/*
 * Each call to newCall gets the provider's current value and passes it, the request and false to RealCall.
 */
package app.network.result

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

class NetworkClientFactory(
    private val configInterceptorProvider: dagger.Lazy<OkHttpClient>
): Call.Factory {
    override fun newCall(requestBuilder: Request) =
        RealCall(configInterceptorProvider.get(), requestBuilder, false)
}
