/*
 * Hands the raw Retrofit response to the waiting coroutine and fails it with the throwable or
 * exception from both onFailure methods.
 */
package app.geolocation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class ApiResponseCallback<T : Any?>(
    private val continuation: CancellableContinuation<retrofit2.Response<T>?>
) : OnFailureListener, retrofit2.Callback<T> {
    override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
        // No success check here, unlike ApiCallback, so the caller must inspect the response
        // itself.
        continuation.resume(response)
    }

    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }

}
