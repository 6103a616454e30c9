/*
 * Tests FileDownloadHelper2 through ImageRequestHandler against an ApiServer that serves files
 * under images/. The download helper asks the handler for a download's flow, starts the task, and
 * polls until the flow reaches a completed or error state, then returns that final state. The
 * server starts lazily on the first use of base. stop resets both the server and EpaperReader's
 * gate, so each test begins with the gate off.
 */
package app.download4

import androidx.test.core.app.ApplicationProvider
import app.epaper.imagerequest.ImageRequestHandler
import com.valbeto.epaper.EpaperReader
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
    fun stop() {
        server.stop()
        EpaperReader.reset()
    }

    /**
     * Reading base starts the server and yields its base URL. The third test reads it first, so
     * onCreate runs with the server already up.
     */
    private val base by lazy { server.startForApp() }

    private fun download(name: String, handler: ImageRequestHandler = ImageRequestHandler.create(FileDownloadHelper2.getInstance(app))): DownloadState {
        // A nanoTime-based name gives each download its own target file in the cache directory.
        val request = FileRequestOptions("${base}images/$name", File(app.cacheDir, "page-${System.nanoTime()}").path)
        // Cast to StateFlow so its current value can be polled by runUntil.
        val flow = runBlocking { handler.getDownloadFlow(request) } as kotlinx.coroutines.flow.StateFlow<DownloadState>
        runBlocking { handler.createDownloadTaskForImageRequest(request) }
        runUntil { flow.value is DownloadState.DownloadCompleted || flow.value is DownloadState.DownloadError }
        return flow.value
    }

    @Test
    fun aPageIsDownloadedToItsFile() {
        val state = download("story-red.png") as DownloadState.DownloadCompleted
        // Expected bytes come from the server's data directory, which the system property can
        // override.
        val served = File(System.getProperty(ApiServer.DATA_PROPERTY, "stubs/server/data"), "images/story-red.png")
        assertArrayEquals(served.readBytes(), File(state.downloadedFilePath).readBytes())
    }

    @Test
    fun aPageTheServerDoesNotHaveEndsInAnErrorWithItsStatus() {
        val state = download("no-such-page.png") as DownloadState.DownloadError
        assertEquals(404, state.errorCode)
    }

    @Test
    fun withTheSubscriptionGateOnAPageRequestCarriesThePayTokenThatTheServerGaveTheUser() {
        base
        app.onCreate() // the app's API on this test's server
        // the downloader as a process started now builds it
        val handler = ImageRequestHandler(FileDownloadHelper2(app))
        download("story-red.png", handler)
        // With the gate off no pt parameter is sent. After gateOn, pt must equal the payToken the
        // server holds for the signed-in uid.
        assertEquals(null, server.imageRequests.last().getFirst("pt"))

        EpaperReader.gateOn()
        download("story-green.png", handler)
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()
        assertEquals(server.state.user(uid)!!.payToken, server.imageRequests.last().getFirst("pt"))
    }
}
