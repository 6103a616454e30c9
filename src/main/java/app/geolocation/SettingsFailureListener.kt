/*
 * When onCanceled is called, fails the waiting coroutine with a NetworkStatusException carrying the owner's
 * cancelMessage, so the caller sees an exception rather than an Outcome.
 */
package app.geolocation

import app.network.result.NetworkStatusException
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class SettingsFailureListener(
    private val continuation: CancellableContinuation<LocationResult2.Outcome>,
    private val owner: FusedLocationRepository
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(NetworkStatusException(owner.cancelMessage, 0))
    }
}
