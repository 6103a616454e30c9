/*
 * Stamps app and device identity headers on every request not tagged DefaultHeaderType.NONE. The
 * values are read from appInfo and deviceInfo on each call, so any change to them shows up on the
 * next request.
 */
package auth3

import androidx.annotation.RestrictTo
import appinfo.IApp
import com.github.ajalt.timberkt.Timber
import app.net.AppInfoSource
import okhttp3.Interceptor
import okhttp3.Response

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class DefaultHeaderInterceptor(
    private val appInfo: IApp<String, Int, Boolean, Float>,
    private val deviceInfo: AppInfoSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // An untagged request counts as ALL, so opting out needs an explicit NONE tag.
        val defaultHeaderType = DefaultHeaderType.fromRequest(chain.request())
        if (defaultHeaderType == DefaultHeaderType.NONE) {
            Timber.d { "AddDefaultHeaderInterceptor DefaultHeaderType.NONE" }
            return chain.proceed(chain.request())
        }

        val request = chain.request().newBuilder()
        request.addHeader("a-ver-name", appInfo.i())
        request.addHeader("a-ver-code", appInfo.h().toString())
        request.addHeader("x-aut-t", appInfo.f())
        request.addHeader("cid", appInfo.g())
        request.addHeader("dtyp", appInfo.k())
        request.addHeader("deviceid", deviceInfo.getToken())
        val newRequest = request.build()
        // Only header names are logged, which keeps the values out of the log.
        Timber.v { "AddDefaultHeaderInterceptor ${newRequest.headers.names()}" }
        return chain.proceed(newRequest)
    }
}
