/*
 * The application's WorkManager WorkerFactory: it builds each worker through the factory that the
 * worker registry maps the worker's class to (a provider of that worker's own factory), and leaves
 * a class it does not know to WorkManager's default construction.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import work.WorkerFactory2

class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<out WorkerFactory2>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val workerClass = Class.forName(workerClassName)
        val factory = workerFactories.entries.firstOrNull { workerClass.isAssignableFrom(it.key) }?.value ?: return null
        return factory.get().create(appContext, workerParameters)
    }
}
