/*
 * Told when Firebase messaging has finished deleting the device's token after a logout; it only
 * logs the outcome, as the logout itself has already returned.
 */
package logout

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class FcmTokenDeletionListener(private val repository: LogoutRepository) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) Timber.d("FCM token deleted on logout") else Timber.w(task.exception, "FCM token not deleted on logout")
    }
}
