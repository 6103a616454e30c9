/*
 * Hands the chain's request, unmodified, to chain.proceed and returns whatever that call returns.
 */
package app.network

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
