/*
 * Renders a watermark onto a bitmap and saves it as a PNG in the app cache, returning a
 * FileProvider Uri for sharing. getWaterMarkedImage is the entry point: on the default dispatcher
 * it picks a watermark style from appPackage, then writes the file on the IO dispatcher. The
 * dispatchers are filled by member injection when the object is first used. Every call writes the
 * same file name, so a later share replaces the earlier image.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import app.core.logging.ExceptionLogger
import coroutines.CoroutinesModule
import app.di4.MembersInjector
import app.util.AppUtils
import app.watermark.WatermarkImages
import kotlinx.coroutines.withContext
import network.datasources.DispatcherProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

object ShareConfig {

    /**
     * Starts empty; the init block below injects its dispatchers before any method can read them.
     */
    val dispatchers: DispatcherProvider = DispatcherProvider()

    init {
        // fills the dispatchers from the coroutine module
        val coroutineModule = CoroutinesModule()
        val injector = MembersInjector(coroutineModule)
        injector.injectMembers(dispatchers)
    }

    /**
     * Returns null instead of throwing when writing the PNG fails with an IOException, while
     * cancellation is rethrown so it still propagates.
     */
    private suspend fun saveBitmapGetUri(
        bitmapAfterConvert: Bitmap,
        context: Context,
    ): Uri? {
        val imageFSPath = context.cacheDir

        val file = withContext(dispatchers.ioDispatcher) {
            return@withContext try {
                val f = File(imageFSPath, "images")
                // The result is ignored because mkdirs returns false when the folder already
                // exists.
                f.mkdirs()
                val file = File(f, "SharedImage.png")
                FileOutputStream(file).use {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmapAfterConvert.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                file
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: IOException) {
                ExceptionLogger.logNormal("share_exception", "Watermark process error ${ex.message}", ex)
                null
            }
        }
        if (file != null) {
            return FileProvider.getUriForFile(context, AppUtils.getFileProviderAuthority(context), file)
        }
        return null
    }

    /**
     * "E_PAPER" stamps a drawable over the full page, "E_PAPER_CROPPED" stamps rendered title and
     * subtitle at the bottom, and any other value renders the news layout. Missing metadata gives
     * an empty title and subtitle.
     */
    private suspend fun watermarkBitmap(
        context: Context,
        bitmap: Bitmap,
        appPackage: String,
        watermarkMetaData: WatermarkMetaData?,
    ): Bitmap {
        if (appPackage == "E_PAPER") {
            // Epaper watermark
            val watermarkBitmap = BitmapFactory.decodeResource(
                context.resources,
                com.bhaskar.divyamarathi.R.drawable.ic_epaper_watermark,
            )
            return WatermarkImages.watermarkEpaperFullPage(bitmap, watermarkBitmap)
        }

        val title = watermarkMetaData?.title ?: ""
        val subtitle = watermarkMetaData?.subTitle ?: ""

        if (appPackage == "E_PAPER_CROPPED") {
            val text = WatermarkImages.renderWatermark(context, title, subtitle, true)
            return WatermarkImages.watermarkEpaperBottom(bitmap, text)
        } else {
            // default watermark
            val container = RelativeLayout(context)
            // With attachToRoot true, inflate returns the container itself, so findViewById
            // searches the inflated layout.
            val root = LayoutInflater.from(context)
                .inflate(com.bhaskar.divyamarathi.R.layout.news_watermark_layout, container, true)
            val textViewTitle = root.findViewById(com.bhaskar.divyamarathi.R.id.textview_title) as TextView
            val textViewSubtitle = root.findViewById(com.bhaskar.divyamarathi.R.id.textview_subtitle) as TextView
            textViewTitle.text = title
            textViewSubtitle.text = subtitle

            container.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
            // UNSPECIFIED lets the layout take its natural size. measure and layout must run
            // before draw, or measuredWidth stays 0 and createBitmap throws for a zero size.
            val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            container.measure(measureSpecWidth, measureSpecHeight)
            container.layout(0, 0, container.measuredWidth, container.measuredHeight)
            val watermarkImageBitmap = Bitmap.createBitmap(
                container.measuredWidth, container.measuredHeight, Bitmap.Config.ARGB_8888,
            )
            val canvasPrime = Canvas(watermarkImageBitmap)
            container.draw(canvasPrime)
            return WatermarkImages.watermarkNews(bitmap, watermarkImageBitmap)
        }
    }

    suspend fun getWaterMarkedImage(
        context: Context,
        bitmap: Bitmap,
        appPackage: String,
        watermarkMetaData: WatermarkMetaData?,
    ): Uri? {
        return withContext(dispatchers.defaultDispatcher) {
            // Watermarking runs on the default dispatcher; saving then switches to IO inside
            // saveBitmapGetUri.
            val bitmapAfterConvert = this.let { watermarkBitmap(context, bitmap, appPackage, watermarkMetaData) }
            saveBitmapGetUri(bitmapAfterConvert, context)
        }
    }
}
