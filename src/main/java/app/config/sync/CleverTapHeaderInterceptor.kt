/*
 * Adds one request header per tweak in the user config and passes the rebuilt request down the
 * chain. Each header value comes from the preference store, and falls back to the tweak's default
 * when the store is missing or holds no value. When logging is enabled, the final URL and headers
 * are logged at verbose level.
 */
package app.config.sync

import android.content.Context
import android.util.Log
import app.userconfig2.UserConfigProvider
import timber.log.Timber
import com.clevertap.android.sdk.CleverTapAPI
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CleverTapHeaderInterceptor(
    private val context: Context,
    private val userConfigProvider: UserConfigProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = userConfigProvider.getTweaks()
        val request = chain.request()
        val builder = request.newBuilder()
        // CleverTapAPI.getDefaultInstance can return null, and then store stays null, so every header gets its
        // tweak's default value.
        val helper = CleverTapAPI.getDefaultInstance(context, null)
        val store = helper?.productConfig()
        headers.forEach {
            // A missing or empty stored value falls back to the tweak's default
            builder.addHeader(
                it.name, store?.getString(it.name).takeUnless { value -> value.isNullOrEmpty() } ?: it.defaultValue
            )
        }
        val newRequest: Request = builder.build()

        if (Timber.treeCount > 0) {
            val link = newRequest.url
            val header = newRequest.headers
            Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "CleverTapHeaderInterceptor - link: $link header: $header",
            )
        }

        return chain.proceed(newRequest)
    }
    
}
