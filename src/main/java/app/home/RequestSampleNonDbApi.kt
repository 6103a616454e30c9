/*
 * Schedules NonDBSampleApisTrackingWorker as one-off unique WorkManager work, delayed ten seconds,
 * with no network required.
 */
package app.home

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valbeto.libraries.core.alrera.work.NonDBSampleApisTrackingWorker
import java.util.concurrent.TimeUnit

class RequestSampleNonDbApi(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // The worker's full class name is the unique work name, separate from the short tag added
        // below.
        val tag = NonDBSampleApisTrackingWorker::class.java.name
        val context = viewModel.appContext
        val request =
            OneTimeWorkRequest.Builder(NonDBSampleApisTrackingWorker::class.java)
                .addTag("NonDBSampleApisTrackingWorker")
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build(),
                ).build()
        // REPLACE cancels any pending or running work under this name, so each call restarts the
        // ten-second delay.
        WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
    }
}
