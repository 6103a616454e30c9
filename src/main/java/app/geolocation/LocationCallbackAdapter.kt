/*
 * Resumes a coroutine waiting for a possibly null Location from either the Retrofit call callbacks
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
) : OnSuccessListener<Location>, retrofit2.Callback<Location> {
    override fun onFailure(call: retrofit2.Call<Location>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: retrofit2.Call<Location>, response: retrofit2.Response<Location>) {
        if (response.raw().isSuccessful) {
            // Unlike ApiCallback, a null body is passed on as a null Location instead of failing
            // the coroutine.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(retrofit2.HttpException(response))
        }
    }

    override fun onSuccess(r: Location?) {
        continuation.resume(r)
    }
}
