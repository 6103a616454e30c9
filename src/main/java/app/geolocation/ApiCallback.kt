/*
 * Feeds callback results into one suspended coroutine: onFailure and onResponse resume it from a call's
 * failure or response, and onFailure maps an exception into a LocationResult2 outcome.
 */
package app.geolocation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.common.api.ResolvableApiException

internal class ApiCallback<T : Any?>(
    private val continuation: CancellableContinuation<Any?>
) : OnFailureListener, retrofit2.Callback<T> {
    override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            // A null body fails the coroutine with an error naming the interface method, read from
            // the call's request() through Invocation; the !! throws if that lookup gives null.
            if (body == null) {
                val invocation = call.request().tag(retrofit2.Invocation::class.java)!!
                val method = (invocation as retrofit2.Invocation).method()
                val e = kotlin.KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            // When response.raw().isSuccessful is false, the coroutine fails with an HttpException built from the
            // response.
            continuation.resumeWithException(retrofit2.HttpException(response))
        }
    }

    override fun onFailure(e: Exception) {
        // A ResolvableApiException becomes ResolvableError and any other exception becomes Failure; both resume
        // normally, so c never throws into the coroutine.
        val result = if (e is ResolvableApiException) {
            LocationResult2.Outcome.ResolvableError(e)
        } else {
            LocationResult2.Outcome.Failure(e)
        }
        continuation.resume(result)
    }
}
