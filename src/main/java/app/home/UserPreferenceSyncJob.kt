/*
 * Schedules a background sync of user preferences when checkForUserPrefSyncUseCase says one is
 * due. The request waits 10 seconds and then for a network connection, and it is enqueued as
 * unique work with REPLACE, so a newer call cancels and replaces a pending one.
 */
package app.home

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.update.unwrap
import com.valbeto.libraries.usersync.work.UserPreferenceSyncWorker
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UserPreferenceSyncJob(private val viewModel: HomeViewModel) {
    suspend fun invoke() {
        val shouldRefresh =
            viewModel.checkForUserPrefSyncUseCase(Unit)
                .unwrap<Boolean>()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "checkNSyncUserPreference shouldRefresh $shouldRefresh")
        }

        // shouldRefresh is nullable; null, like false, schedules nothing but is still logged
        // above.
        if (shouldRefresh == true) {
            val request =
                OneTimeWorkRequest.Builder(UserPreferenceSyncWorker::class.java)
                    .addTag("UserPrefSyncWorker")
                    .setInitialDelay(10L, TimeUnit.SECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .build()
            WorkManager.getInstance(viewModel.appContext)
                .enqueueUniqueWork(
                    "com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker",
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
        }
    }
}
