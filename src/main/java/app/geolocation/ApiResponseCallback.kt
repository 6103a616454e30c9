/*
 * Hands the raw zx.b0_2 response to the waiting coroutine and fails it with the throwable or
 * exception from a or onFailure.
 */
package app.geolocation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class ApiResponseCallback<T : Any?>(
    private val continuation: CancellableContinuation<zx.b0_2<T>?>
) : OnFailureListener, zx.d_2<T> {
    override fun a(call: zx.b_2<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun b(call: zx.b_2<T>, response: zx.b0_2<T>) {
        // No success check here, unlike ApiCallback, so the caller must inspect the response
        // itself.
        continuation.resume(response)
    }

    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }

}
