/*
 * An OkHttp interceptor that reads the Timeout annotation from the Retrofit method behind each
 * call. When the annotation is present, its preset's amount and unit become the connect, read and
 * write timeout for that call only. Other calls proceed unchanged, including calls with no
 * Retrofit Invocation tag.
 */
package timeout

import android.util.Log
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Overrides `read`, `write` and `connect` timeout if the [Timeout] annotation is specified on
 * request function.
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val timeout = method?.getAnnotation(Timeout::class.java)
        return if (timeout != null) {
            if (Timber.treeCount > 0) {
                // For MEDIUM this logs 20000ms.
                Timber.log(Log.VERBOSE, null as Throwable?, "http connect, read and write timeout: ${timeout.timeout.unit.toMillis(timeout.timeout.amount.toLong())}ms")
            }
            chain.withConnectTimeout(timeout.timeout.amount, timeout.timeout.unit)
                .withReadTimeout(timeout.timeout.amount, timeout.timeout.unit)
                .withWriteTimeout(timeout.timeout.amount, timeout.timeout.unit)
                .proceed(request)
        } else {
            chain.proceed(request)
        }
    }
}
