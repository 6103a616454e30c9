/*
 * Decides at app open whether to refresh bottom-sheet data in the background or post a bottom
 * sheet to the home screen. When checkForRefreshBottomSheetUseCase reports true, a
 * network-constrained worker is enqueued and nothing is shown; otherwise bottomSheetUseCase is
 * asked for a sheet, and a success is posted through mutableBottomSheetCard.
 */
package app.home

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.network.result.Result
import app.update.unwrap
import bottomsheet.BottomSheetSession
import com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker
import event.Event
import timber.log.Timber

class AppOpenBottomSheetJob(private val viewModel: HomeViewModel) {
    suspend fun invoke() {
        val shouldRefresh =
            viewModel.checkForRefreshBottomSheetUseCase(Unit)
                .unwrap<Boolean>() == true
        if (shouldRefresh) {
            val request =
                OneTimeWorkRequest.Builder(RefreshBottomSheetDataWorker::class.java)
                    .addTag("RefreshBottomSheetDataWorker")
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .build()
            // REPLACE cancels any pending request under the same unique name, so repeated app
            // opens keep one queued refresh.
            WorkManager.getInstance(viewModel.appContext)
                .enqueueUniqueWork(
                    "com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker",
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
            return
        }
        when (val config = viewModel.bottomSheetUseCase(Unit)) {
            is Result.Success -> {
                // The sheet is posted only when markShownOnce for the Generic key returns true;
                // otherwise the data is just logged.
                val didShow = BottomSheetSession.markShownOnce("Generic")
                if (didShow) {
                    viewModel.mutableBottomSheetCard.value = Event(config.data)
                } else if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "bottom-sheet to show: ${config.data}")
                }
            }

            else -> if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "no bottom-sheet to show $config")
            }
        }
    }
}
