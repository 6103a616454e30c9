/*
 * Names the user to Firebase at start, so that messaging audiences and reports are tied to the
 * logged-in user; a null uid clears it. Quietly does nothing while no Firebase app is set up.
 */
package setup

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class FirebaseMessagingHelper {
    fun updateUserId(userId: String?) {
        try {
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).setUserId(userId)
        } catch (e: IllegalStateException) {
            Timber.w(e, "updateUserId: no Firebase app")
        }
    }
}
