/*
 * Builds the e-paper reader's view model by hand from the app's Retrofit, a database module and
 * the preferences, with an ApiServer started for the app. It then opens edition 101 and checks its
 * page numbers. Next it asks, through CropDownloadCheck, whether a page download is allowed, saves
 * page 1 with loadPageImage, and polls until the same check answers no. Data moves from the
 * repositories through the use cases into the view model's LiveData. The test reads that LiveData
 * after idling the main looper.
 */
package app.epaper.imagedownload

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.download4.FileDownloader
import app.epaper.domain.EditionFlowUseCase
import app.epaper.domain.EpaperImageRequestControllerUseCase
import app.epaper.domain.GetCurrentTimeStateUseCase
import app.epaper.domain.GetEditionDetailsUseCase
import app.epaper.domain.GetEditionStateUseCase
import app.epaper.domain.GetEpaperImageUseCase
import app.epaper.domain.GetEpaperScreenRotateFtueUseCase
import app.epaper.domain.ImageDownloadUseCase
import app.epaper.domain.MarkScreenRotateChangeFtueUsecase
import app.epaper.domain.PageRequestControllerUseCase
import app.epaper.filepath.EpaperImageFilePathProvider
import app.epaper.imagerequest.EpaperImageRepository
import app.epaper.imagerequest.EpaperRepository
import app.epaper.imagerequest.ImageRequestHandler
import app.epaper.prefs.EpaperCityVersionHolder
import app.imageloader.GlideImageLoader
import app.network.result.Result
import com.valbeto.DBApplication
import epaper.api.EpaperEditionApi
import epaper.api.EpaperEditionService
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.SubscriptionCommonLocalDataSource

/** The e-paper reader's view model over the stand-in server: an edition opens on its pages, and a saved page uses up the day's free download */
@RunWith(RobolectricTestRunner::class)
class EpaperEditionViewModelTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper so that posted LiveData updates are delivered, then returns the first
     * non-null value. A lambda that returns null keeps the loop going, and the loop fails after
     * ten seconds.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("no value in time")
    }

    @Test
    fun anEditionOpensOnItsPagesAndASavedPageUsesUpTheFreeDownload() {
        server.startForApp()
        val app = ApplicationProvider.getApplicationContext<DBApplication>()
        app.onCreate()
        val core = app.getCoreComponent()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val editions = EpaperRepository(
            EpaperEditionService(core.provideRetrofit().create(EpaperEditionApi::class.java)),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(), core.getIntroPrefs()),
            FtueLocalDataSource(FtueSharedPreferences(app), Dispatchers.IO),
        )
        val paths = EpaperImageFilePathProvider(app)
        // The page-image downloader (the download library) takes no part in these steps
        val downloader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FileDownloader::class.java)) { _, _, _ -> null } as FileDownloader
        val images = EpaperImageRepository(GlideImageLoader(app), ImageRequestHandler(downloader), paths, Dispatchers.IO)
        val io = Dispatchers.IO
        val reader = EpaperEditionViewModel(
            app, GetEditionStateUseCase(editions, io), GetEditionDetailsUseCase(editions, io), GetCurrentTimeStateUseCase(editions, io),
            EditionFlowUseCase(editions, io), paths, EpaperImageRequestControllerUseCase(images, io), GetEpaperImageUseCase(images, io),
            ImageDownloadUseCase(images, io), PageRequestControllerUseCase(images, io), EpaperCityVersionHolder(),
            MarkScreenRotateChangeFtueUsecase(editions, io), GetEpaperScreenRotateFtueUseCase(editions, io),
        )
        reader.editionId = 101
        reader.publishedDatetime = "2026-12-18"
        reader.contentType = 1
        reader.fetchEdition()
        // Edition 101 is the one the server answers with pages 1, 2 and 3.
        assertEquals(listOf("1", "2", "3"), waitFor { reader.editions.value }.map { it.page })
        // Read without waiting: showView must already be true once the pages have arrived.
        assertTrue(reader.loadingStateLiveData.value!!.showView)

        fun downloadAllowed(): Boolean {
            // Cleared first so that waitFor sees only this check's answer and not an earlier one.
            reader.imageStateLiveData.value = null
            runBlocking { CropDownloadCheck(reader, "download", 101, "1").invoke() }
            // result is true while a download is allowed, and a cast failure means the check gave
            // an error.
            return (waitFor { reader.imageStateLiveData.value?.peekContent() } as Result.Success).data.result
        }
        assertTrue(downloadAllowed())
        // A page saved to the device is reported to the server, which counts it against the day's one free download
        reader.loadPageImage(101, "download", "1", "2026-12-18")
        // The check is repeated until it turns false. The lambda maps false to Unit, which ends
        // waitFor, and maps true to null, which keeps it polling.
        waitFor { if (downloadAllowed()) null else Unit }
    }
}
