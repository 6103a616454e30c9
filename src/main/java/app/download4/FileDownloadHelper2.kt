/*
 * Builds the download dependency graph once and implements FileDownloader by delegating to the
 * FileDownloadHelper built in init. Pause, cancel and retry hand work to helper.fetch with
 * callbacks and report only whether that call threw. Observing, executing and removing are suspend
 * calls passed to the helper. requestDownload records the caller's listener in the helper's shared
 * downloadListeners map before enqueuing.
 */
package app.download4

import android.content.Context
import android.util.Log
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import migration.MigrationHolder
import java.lang.ref.WeakReference

class FileDownloadHelper2(context: Context) : FileDownloader {

    /**
     * Assigned in init before any method can run, so methods read it without checks.
     */
    lateinit var fileDownloadHelper: FileDownloadHelper

    init {
        // The cast throws at construction if the Application is not a BaseApplication.
        val baseComponent = (context.applicationContext as BaseApplication).coreComponent
        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(AppContextModule(context.applicationContext), MigrationHolder(1))
        val appComponent = DownloadComponent(ContextHolder(context), baseComponent, coroutinesModule, databaseModule)
        fileDownloadHelper = FileDownloadHelper(appComponent.contextProvider.get(), appComponent.downloadServiceProvider.get())
    }

    companion object {
        @Volatile
        private var instance: FileDownloader? = null

        fun getInstance(context: Context): FileDownloader {
            // The volatile read skips the lock once an instance exists. The second check inside
            // synchronized stops two threads that both saw null from each building one. Contexts
            // passed on later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: FileDownloadHelper2(context).also {
                    instance = it
                }
            }
        }
    }

    override suspend fun observeDownloads() = fileDownloadHelper.resumeDownload()

    override fun requestDownload(fileOptions: FileRequestOptions, onDownloadStatusListener: DownloadStatusListener): Unit? {
        val helper = fileDownloadHelper
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: requestDownload ${fileOptions.fileKey}")
        }
        val request = iu.m_2(fileOptions.fileUrl, fileOptions.filePath)
        request.b = fileOptions.groupId
        request.f = fileOptions.tag
        // Only one listener is remembered per request id, held weakly
        val reference = helper.downloadListeners[request.y]
        // Replaces the entry when it is missing, cleared by garbage collection, or holds a
        // different listener. The same listener again keeps its reference.
        if (reference?.get() != onDownloadStatusListener) {
            helper.downloadListeners[request.y] = WeakReference(onDownloadStatusListener)
        }
        iu.d_2.a_2.a(helper.fetch, request, DownloadErrorCallback(fileOptions, onDownloadStatusListener, request), 2)
        // Always returns Unit, never null. The outcome is left to DownloadErrorCallback, which gets the
        // options, listener and request.
        return Unit
    }

    override fun pauseDownload(ids: List<Int>): Boolean? {
        val helper = fileDownloadHelper
        return try {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: pauseDownload $ids")
            }
            helper.fetch.i(ids, null, PauseErrorCallback(ids))
            // True only means the call did not throw mu.a_2. PauseCallback gets the real result,
            // and other exceptions reach the caller.
            true
        } catch (e: mu.a_2) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, e, null)
            }
            false
        }
    }

    override fun cancelFileDownload(): Boolean? {
        val helper = fileDownloadHelper
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: cancelFileDownload 0")
        }
        return try {
            helper.fetch.a(null, ErrorLogger())
            true
        } catch (e: mu.a_2) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, e, null)
            }
            false
        }
    }

    override suspend fun executeDownload(
        id: Int,
        requestOptions: FileRequestOptions,
    ) = fileDownloadHelper.resumeDownloadInfo(id, requestOptions)

    override suspend fun removeFile(tag: String) {
        val helper = fileDownloadHelper
        // Switches to the IO dispatcher so the removal does not run on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            helper.removeFilesForTag(tag)
        }
    }

    override fun retryFileDownload(id: Int): Boolean? {
        val helper = fileDownloadHelper
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: retryFileDownload $id")
        }
        return try {
            helper.fetch.c(id, null, RetryErrorCallback(id))
            true
        } catch (e: mu.a_2) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, e, null)
            }
            false
        }
    }

}
