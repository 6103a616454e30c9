/*
 * Resumes a waiting coroutine with Outcome.Success when onSuccess fires.
 */
package app.geolocation

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SettingsSuccessListener(
    private val continuation: CancellableContinuation<LocationResult2.Outcome>,
) : OnSuccessListener<Any> {
    override fun onSuccess(r: Any) {
        // r must be a LocationSettingsResponse; any other type throws ClassCastException before
        // the resume.
        val locationResponse = r as LocationSettingsResponse
        continuation.resume(LocationResult2.Outcome.Success)
    }
}
