/*
 * Notified with both values when the stored user id changes.
 */
package auth3

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AuthUidChangeObserver {
    suspend fun onAuthUidChanged(oldUid: String?, newUid: String?)
}
