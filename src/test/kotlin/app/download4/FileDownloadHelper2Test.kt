package app.download4

import androidx.test.core.app.ApplicationProvider
import app.epaper.imagerequest.ImageRequestHandler
import com.valbeto.launcher.runUntil
import com.valbeto.DBApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The app's file downloader as the e-paper pages use it: requests through the image request handler */
@RunWith(RobolectricTestRunner::class)
class FileDownloadHelper2Test {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    private fun download(name: String): DownloadState {
        val base = server.start()
        val request = FileRequestOptions("${base}images/$name", File(app.cacheDir, "page-${System.nanoTime()}").path)
        val handler = ImageRequestHandler.create(FileDownloadHelper2.getInstance(app))
        val flow = runBlocking { handler.getDownloadFlow(request) } as kotlinx.coroutines.flow.StateFlow<DownloadState>
        runBlocking { handler.createDownloadTaskForImageRequest(request) }
        runUntil { flow.value is DownloadState.DownloadCompleted || flow.value is DownloadState.DownloadError }
        return flow.value
    }

    @Test
    fun aPageIsDownloadedToItsFile() {
        val state = download("story-red.png") as DownloadState.DownloadCompleted
        val served = File(System.getProperty(ApiServer.DATA_PROPERTY, "stubs/server/data"), "images/story-red.png")
        assertArrayEquals(served.readBytes(), File(state.downloadedFilePath).readBytes())
    }

    @Test
    fun aPageTheServerDoesNotHaveEndsInAnErrorWithItsStatus() {
        val state = download("no-such-page.png") as DownloadState.DownloadError
        assertEquals(404, state.errorCode)
    }
}
