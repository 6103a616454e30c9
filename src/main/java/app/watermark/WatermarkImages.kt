/*
 * Builds watermark images as bitmaps. renderWatermark inflates a title and subtitle layout and
 * snapshots it to a bitmap. The three suspend functions each combine two bitmaps, named news and
 * source, into a new bitmap. The suspend functions switch to the shared provider's default
 * dispatcher and use scaledBitmap to resize one input while keeping its aspect ratio. Each one
 * allocates a fresh output, draws into it with a Canvas, and then recycles the scaled or copied
 * intermediate, so only the returned bitmap stays usable and the inputs are never drawn into.
 */
package app.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.di4.DispatcherInjector
import coroutines.CoroutinesModule
import com.bhaskar.divyamarathi.R
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import network.datasources.DispatcherProvider

object WatermarkImages {
        /**
         * Shared by every suspend function here; its defaultDispatcher is read inside each
         * withContext, so all bitmap scaling and drawing runs on that dispatcher.
         */
        private val dispatcher: DispatcherProvider = DispatcherProvider()

        init {
                // An object's init runs once, on first access, so the provider is handed to the
                // injector before any function below reads defaultDispatcher.
                DispatcherInjector(CoroutinesModule()).injectMembers(dispatcher)
        }

        /**
         * Fits source to scaledSize by keeping only the target side that matches the source's
         * longer side and deriving the other from the source's proportions; a square source uses
         * both target sides unchanged, so unequal sides stretch it.
         */
        private suspend fun scaledBitmap(source: Bitmap, scaledSize: SizeF): Bitmap =
                withContext(dispatcher.defaultDispatcher) {
                        var widthScale = scaledSize.width
                        var heightScale = scaledSize.height

                        val bmpWidth = source.width.toFloat()
                        val bmpHeight = source.height.toFloat()
                        // keep the aspect ratio of the source along its longer side
                        when {
                                // Landscape: width is kept and height becomes bmpHeight * width /
                                // bmpWidth; e.g. a 1000x500 source with target width 800 gives 500
                                // / (1000 / 800) = 400.
                                bmpWidth > bmpHeight -> {
                                        heightScale = bmpHeight / (bmpWidth / widthScale)
                                }

                                // Portrait: height is kept and width is derived the same way; e.g.
                                // 600x1200 with target height 1800 gives 600 / (1200 / 1800) =
                                // 900.
                                bmpHeight > bmpWidth -> {
                                        widthScale = bmpWidth / (bmpHeight / heightScale)
                                }
                        }

                        // create the scaled bitmap
                        Bitmap.createScaledBitmap(
                                source,
                                widthScale.roundToInt(),
                                heightScale.roundToInt(),
                                true,
                        )
                }

        /**
         * Runs synchronously on the calling thread, unlike the suspend functions below, and
         * returns an ARGB_8888 bitmap sized exactly to the measured content of the inflated
         * layout.
         */
        fun renderWatermark(
                context: Context,
                title: String,
                subtitle: String,
                showBlank: Boolean,
        ): Bitmap {
                // Use an existing ViewGroup (i.e: RelativeLayout) as the parent instead of null
                val relativeLayout = RelativeLayout(context)

                // showBlank only picks which layout is inflated; both layouts must contain
                // textview_title and textview_subtitle, or findViewById returns null and the text
                // assignments below fail.
                val layoutId = if (showBlank) {
                        // Uses the cropped variant of the watermark layout
                        R.layout.cropped_epaper_watermark_layout
                } else {
                        R.layout.epaper_watermark_layout
                }

                // With attachToRoot true, inflate returns the root itself, so layout and
                // relativeLayout are the same view tree that is measured, laid out and drawn
                // below.
                val layout = LayoutInflater.from(context).inflate(layoutId, relativeLayout, true)

                val titleView = layout.findViewById<TextView>(R.id.textview_title)

                val subTitleView = layout.findViewById<TextView>(R.id.textview_subtitle)

                // Sets textview values here
                titleView.text = title
                subTitleView.text = subtitle

                // Let the parent wrap its content
                relativeLayout.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Measure without constraints so the parent takes the size of its content
                relativeLayout.measure(
                        makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )

                // Manually call layout so those are properly placed the first time
                relativeLayout.layout(
                        0,
                        0,
                        relativeLayout.measuredWidth,
                        relativeLayout.measuredHeight,
                )

                // Create a bitmap and draw the view in it, generating the final image
                val bitmap = Bitmap.createBitmap(
                        relativeLayout.measuredWidth,
                        relativeLayout.measuredHeight,
                        Bitmap.Config.ARGB_8888,
                )

                // Drawing relies on measure and layout having run first; content that measures
                // zero in either dimension makes createBitmap throw before this line is reached.
                relativeLayout.draw(Canvas(bitmap))

                return bitmap
        }

        /**
         * Draws `news` at the top and `source` below it on a white background.
         * `source` is scaled up to the width of `news` when `news` is wider.
         * @param source The bitmap drawn at the bottom, not mutated.
         * @param news The bitmap drawn at the top, not mutated.
         * @return Compound bitmap of `news` and `source`.
         */
        suspend fun watermarkEpaperBottom(
                source: Bitmap,
                news: Bitmap,
        ): Bitmap = withContext(dispatcher.defaultDispatcher) {
                // make a mutable copy of the source, or scale it to the width of the news
                val scaledSource = if (news.width <= source.width) {
                        // News fits within the source width, so the source is copied as a mutable
                        // bitmap at its own size, and white shows to the right of a narrower news
                        // row.
                        source.copy(source.config, true)
                } else {
                        // News is wider, so the source is upscaled to the news width while keeping
                        // its ratio; e.g. news 1200 wide and source 1000x1500 give ratio 1.5 and a
                        // 1200x1800 target.
                        val ratio = source.height.toFloat() / source.width.toFloat()
                        val scaledWidth = news.width.toFloat()
                        val scaledHeight = scaledWidth * ratio

                        scaledBitmap(
                                source,
                                SizeF(scaledWidth, scaledHeight),
                        )
                }

                // Width follows the scaled source and height stacks the news above it; the
                // source's config is reused, falling back to ARGB_8888 when it has none.
                val merged = Bitmap.createBitmap(
                        scaledSource.width,
                        news.height + scaledSource.height,
                        source.config ?: Bitmap.Config.ARGB_8888,
                )

                val canvas = Canvas(merged)

                // The white fill shows wherever the news is narrower than the output or either
                // bitmap has transparent pixels.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(news, 0F, 0F, null)
                // The source starts at y = news.height, directly under the news, so the two never
                // overlap.
                canvas.drawBitmap(scaledSource, 0F, news.height.toFloat(), null)

                // Free up some memory after the page has been composed
                scaledSource.recycle()

                return@withContext merged
        }

        /**
         * Draws `news`, scaled to the width of `source` minus a margin, over the top of `source`.
         * @param source The bitmap to draw on, not mutated.
         * @param news The bitmap drawn over `source`, not mutated.
         * @return Compound bitmap of `source` and `news`.
         */
        suspend fun watermarkEpaperFullPage(
                source: Bitmap,
                news: Bitmap,
        ): Bitmap = withContext(dispatcher.defaultDispatcher) {
                // retain the original image aspect
                val ratio = news.height.toFloat() / news.width.toFloat()
                // The target width is 80 px less than the page, and the height passed is derived
                // from that width; scaledBitmap keeps only the side matching the news' longer
                // side, e.g. page 1000 wide and news 2000x500 give 920x230.
                val scaledWidth = source.width.toFloat() - 80

                val scaledNews = scaledBitmap(
                        news,
                        SizeF(
                                scaledWidth,
                                scaledWidth * ratio
                        ),
                )

                // The output has exactly the page's size, so any news extending past the page
                // bottom or right edge is clipped.
                val merged = Bitmap.createBitmap(
                        source.width,
                        source.height,
                        source.config ?: Bitmap.Config.ARGB_8888,
                )

                val canvas = Canvas(merged)
                // An identity matrix draws both bitmaps unscaled at the top-left corner.
                val matrix = Matrix()

                canvas.drawBitmap(source, matrix, null)
                // Drawn second, so the news covers the top of the page, and transparent news
                // pixels let the page show through.
                canvas.drawBitmap(scaledNews, matrix, null)

                // Free up some memory after the page has been composed
                if (scaledNews !== news) scaledNews.recycle()

                return@withContext merged
        }

        /**
         * Draws `source` at the top and `news`, scaled to the width of `source`, just below it.
         * @param source The bitmap drawn at the top, not mutated.
         * @param news The bitmap drawn below `source`, not mutated.
         * @return Compound bitmap of `source` and `news`.
         */
        suspend fun watermarkNews(
                source: Bitmap,
                news: Bitmap,
        ): Bitmap = withContext(dispatcher.defaultDispatcher) {
                // Retain the original image aspect
                val ratio = news.height.toFloat() / news.width.toFloat()

                // News is resized to the full page width so it spans the strip below the page;
                // e.g. page 1080 wide and news 2000x400 give ratio 0.2 and 1080x216.
                val scaledNews = scaledBitmap(
                        news,
                        // Retain aspect ratio
                        SizeF(
                                source.width.toFloat(),
                                source.width.toFloat() * ratio
                        ),
                )

                // Height uses the actual scaled news height, which can differ from source.width *
                // ratio after rounding, so the strip fits exactly.
                val merged = Bitmap.createBitmap(
                        source.width,
                        scaledNews.height + source.height,
                        source.config ?: Bitmap.Config.ARGB_8888,
                )

                val canvas = Canvas(merged)

                canvas.drawBitmap(source, 0F, 0F, null)
                // The news starts at y = source.height, just under the page.
                canvas.drawBitmap(scaledNews, 0F, source.height.toFloat(), null)

                // Free up some memory after the page has been composed
                if (scaledNews !== news) scaledNews.recycle()

                // Only merged is returned; scaledNews, unless it is news itself, was recycled
                // above and must not be used afterwards.
                return@withContext merged
        }
}
