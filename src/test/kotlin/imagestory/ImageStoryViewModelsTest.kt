/*
 * Runs the image story view models against a local API server, with a repository built from the
 * database module's image story and city DAOs and a Retrofit data source. Values arrive on
 * LiveData from IO work, so each check goes through await(). await() idles the main looper and
 * polls until a non-null value shows up or 10 seconds pass. One test fetches a story by id and
 * checks its image URLs and captions. The other opens the widget pager, reads a stored story back,
 * and expects a 404 for an unknown widget.
 */
package imagestory

import analytics.imagestory.ImageStoryAnalytics
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.ui.base.ScreenInfo
import app.widget.data.ImageStoryCityDaos
import com.valbeto.DBApplication
import image.story.remote.ImageStoryApiService
import image.story.remote.ImageStoryDataSource
import imagestory.model.ImageStoryData2
import imagestory.repository.ImageStoryRepository
import imagestory.usecase.ImageStoryByIdUseCase
import imagestory.usecase.ImageStoryFlowUseCase
import imagestory.usecase.ImageStoryRequestFlowUseCase
import kotlinx.coroutines.Dispatchers
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The image story view models over the app's repository, as the image story screens' component puts them together */
@RunWith(RobolectricTestRunner::class)
class ImageStoryViewModelsTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var repository: ImageStoryRepository
    private val telemetry = ImageStoryAnalytics(ScreenInfo("Home", "Image Story", "Image Story Gallery"))

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        repository = ImageStoryRepository(
            ImageStoryCityDaos(database.imageStoryWidgetDao(), database.cityDataDao()),
            ImageStoryDataSource(app.getCoreComponent().provideRetrofit().create(ImageStoryApiService::class.java)),
        )
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls instead of observing; a null from the lambda means not ready yet, and the first
     * non-null value is returned as T.
     */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Both use cases run their work on the IO dispatcher.
     */
    private fun storyViewModel() = BaseImageStoryViewModel(
        ImageStoryByIdUseCase(repository, Dispatchers.IO), ImageStoryFlowUseCase(repository, Dispatchers.IO), telemetry,
    )

    @Test
    fun aStoryFetchedByIdHoldsItsImagesOnTheServersImageHost() {
        val viewModel = storyViewModel()
        viewModel.fetchImageStory(501)
        val story: ImageStoryData2 = await { viewModel.imageStoryData.value }
        assertEquals(3, viewModel.getStoryCount())
        // The image URLs are built on the server's base URL, so they follow whatever port the
        // server was started on.
        assertEquals(listOf("${server.baseUrl}images/story-red.png", "${server.baseUrl}images/story-green.png", "${server.baseUrl}images/story-blue.png"), story.images.map { it.url })
        // The third image has no caption, and it reads as null, not as an empty string.
        assertEquals(listOf("Monsoon clouds over the city", "Fields after the first rain", null), story.images.map { it.caption })
    }

    @Test
    fun theWidgetPagerOpensOnTheChosenStoryAndAStoredStoryIsReadBack() {
        val viewModel = ImageStoryPagerViewModel(ImageStoryRequestFlowUseCase(repository, Dispatchers.IO), telemetry)
        viewModel.fetchImageStoryWidgetData(41, 502)
        // widgetState holds a one-shot event; peekContent reads it without marking it handled, and
        // the safe cast keeps the polling going until the data state appears.
        val data = await { (viewModel.widgetState.value?.peekContent() as? ImageStoryState.ImageStoryData) }
        // The widget's data lists 502 first, followed by 503.
        assertEquals(listOf(502L, 503L), data.imageStoryWidgetData.map { it.imgStoryId })

        // The widget's stories are stored, and a page reads its story from there by id
        val page = storyViewModel()
        // 503 was stored by the widget fetch above, so this read-back depends on running after it.
        page.getImageStoryData(503)
        assertEquals(1, await { page.imageStoryData.value }.count)

        val missing = ImageStoryPagerViewModel(ImageStoryRequestFlowUseCase(repository, Dispatchers.IO), telemetry)
        missing.fetchImageStoryWidgetData(99, 1)
        val error = await { missing.widgetState.value?.peekContent() as? ImageStoryState.ImageStoryError }
        // The server does not know widget 99, and the error state carries the HTTP status 404.
        assertEquals(404, error.errorCode)
    }
}
