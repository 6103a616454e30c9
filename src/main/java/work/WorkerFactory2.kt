/*
 * Declares a contract for building a WorkManager ListenableWorker from a context and worker
 * parameters.
 */
package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerFactory2 {
    fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker
}
