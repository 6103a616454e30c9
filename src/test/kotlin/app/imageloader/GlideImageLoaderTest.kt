/*
 * Runs the image loader against a local ApiServer started before each test. Loading a URL into an
 * ImageView reports a Result through a callback: success, or an Error wrapping a LoaderException.
 * fetchFile returns a file holding the resized image, and preload hands back a Bitmap.
 * ImageOptions also convert to Glide RequestOptions. Callbacks arrive through the main looper, so
 * the await helper idles the Robolectric main looper while it polls. After each test Glide is torn
 * down before the server stops, so the next test builds a new Glide singleton.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.network.result.Result
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.valbeto.DBApplication
import image.transform.ImageTransform
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import app.imageloader.GlideEngine.Companion.toRequestOptions

/** The app's image loader over Glide: an image URL of the stand-in server into a view, a file or a bitmap */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideImageLoaderTest {
    /**
     * Serves the test images and records the headers of each image request, which are read back
     * through imageRequests.
     */
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Set by startForApp in start. Image paths such as images/story-red.png are appended to it
     * with no separator added.
     */
    private lateinit var base: String

    @Before
    fun start() {
        base = server.startForApp()
    }

    @After
    fun stop() {
        // Tears Glide down while the server is still running, then stops the server.
        Glide.tearDown()
        server.stop()
    }

    /**
     * Polls value every 10 ms for up to 10 seconds. Each pass first idles the main looper so
     * posted callbacks can run. It returns the first non-null value, or throws
     * AssertionError("timed out"), so a result that stays null can never be returned.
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
     * Loads url into view at 64x48 and blocks until the completion callback has stored its Result.
     */
    private fun loadInto(view: ImageView, url: String): Result<Unit> {
        var result: Result<Unit>? = null
        GlideImageLoader.getInstance(app).load(view, url, ImageOptions(size = Size(64, 48))) { result = it }
        return await { result }
    }

    @Test
    fun loadsAnImageIntoAViewAndReportsAMissingOne() {
        // The view is laid out at 64x48, the same size passed in ImageOptions.
        val view = ImageView(app).apply { layout(0, 0, 64, 48) }
        assertTrue(loadInto(view, "${base}images/story-red.png") is Result.Success)
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        // The pixel at (10, 10) of the drawn bitmap must be the red that story-red.png is expected
        // to carry.
        assertEquals(Color.rgb(200, 40, 40), bitmap.getPixel(10, 10))

        // The server has no image at this path, so the loader must report a Result.Error whose
        // exception is a LoaderException.
        val error = loadInto(ImageView(app).apply { layout(0, 0, 64, 48) }, "${base}images/none.png")
        assertTrue((error as Result.Error).exception is LoaderException)
    }

    @Test
    fun fetchesAnImageOfTheAppsHostAtItsThumbnailSizeWithTheAppsHeadersAndPreloadsItAsABitmap() {
        // Size(32) is given one dimension, yet the decoded file is 32x24, so the height is not
        // simply copied from the width.
        val file = runBlocking { GlideImageLoader.getInstance(app).fetchFile("${base}images/story-green.png", Size(32)) }
        val fetched = (file as Result.Success).data.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(32, 24, Color.rgb(40, 160, 60)), listOf(fetched.width, fetched.height, fetched.getPixel(5, 5)))
        // The latest image request must carry dtyp=android and x-accept-image=webp.
        assertEquals(listOf("android", "webp"), server.imageRequests.last().let { listOf(it.getFirst("dtyp"), it.getFirst("x-accept-image")) })

        var preloaded: Bitmap? = null
        // preload delivers its Bitmap through a callback, which is polled with await in the same
        // way as load.
        GlideImageLoader.getInstance(app).preload("${base}images/story-blue.png", Size(64, 48)) { preloaded = it }
        assertEquals(Color.rgb(40, 80, 200), await { preloaded }.getPixel(5, 5))
    }

    @Test
    fun optionsMapToGlideRequestOptions() {
        // placeholderResId and errorResId pass straight to placeholder and error. The expected
        // object shows the options left unset: AUTOMATIC disk caching, NORMAL priority, memory
        // cache in use and a size multiplier of 1.
        val plain = ImageOptions(placeholderResId = 7, errorResId = 8, size = Size(64))
        assertEquals(
            RequestOptions().placeholder(7).error(8).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .priority(com.bumptech.glide.Priority.NORMAL).skipMemoryCache(false).sizeMultiplier(1f),
            plain.toRequestOptions()
        )
        // The app's DiskCacheStrategy.NONE is mapped to Glide's strategy of the same name. The two
        // transforms are combined in list order.
        val transformed = ImageOptions(
            transformations = listOf(ImageTransform.CircleCrop, ImageTransform.RoundedCorner(4)),
            diskCacheStrategy = DiskCacheStrategy.NONE, imageTarget = ImageTarget.Bitmap, size = Size(64)
        ).toRequestOptions()
        assertEquals(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, transformed.diskCacheStrategy)
        assertTrue(transformed.isTransformationRequired)
        // The combined transform is registered for Bitmap as one MultiTransformation, CircleCrop
        // before RoundedCorners(4). It is compared by equality of the Glide transformations.
        assertEquals(
            MultiTransformation(CircleCrop(), RoundedCorners(4)),
            transformed.transformations[Bitmap::class.java]
        )
    }
}
