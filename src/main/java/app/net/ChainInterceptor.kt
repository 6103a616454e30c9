/*
 * Passes every OkHttp request on unchanged and returns the response as received.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response

class ChainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
