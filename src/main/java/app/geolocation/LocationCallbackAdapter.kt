/*
 * Resumes a coroutine waiting for a possibly null Location from either the zx.d_2 call callbacks
 * or onSuccess.
 */
package app.geolocation

import android.location.Location
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation

internal class LocationCallbackAdapter(
    private val continuation: CancellableContinuation<Location?>
) : OnSuccessListener<Location>, zx.d_2<Location> {
    override fun a(call: zx.b_2<Location>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun b(call: zx.b_2<Location>, response: zx.b0_2<Location>) {
        if (response.a.E) {
            // Unlike ApiCallback, a null body is passed on as a null Location instead of failing
            // the coroutine.
            continuation.resume(response.b)
        } else {
            continuation.resumeWithException(zx.m_2(response))
        }
    }

    override fun onSuccess(r: Location?) {
        continuation.resume(r)
    }
}
