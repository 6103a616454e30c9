/*
 * Each call to a gets the provider's current value and passes it, the builder and false to bx.g_2.
 */
package app.network.result

import xw.w_2
import xw.y_2

class NetworkClientFactory(
    private val configInterceptorProvider: dagger.Lazy<w_2>
): xw.d_2.a_2 {
    override fun a(requestBuilder: y_2) =
        bx.g_2(configInterceptorProvider.get(), requestBuilder, false)
}
