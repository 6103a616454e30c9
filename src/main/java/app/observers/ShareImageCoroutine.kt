/*
 * Shares a cropped page image. It reads the crop fragment's navigation arguments, reformats the
 * date and fills a configured share template. It then builds tracking and watermark data into
 * ShareOptions. The share itself runs last, as the OnShareBitmapAction block passed to withContext
 * on the IO dispatcher, so callers must be inside a coroutine. Everything before that block runs
 * on the caller's dispatcher.
 */
package app.observers

import analytics.Analytics2
import app.core.NotificationHelper
import app.share.OnShareBitmapAction
import app.share.ShareManager
import app.share.ShareOptions
import app.share.WatermarkMetaData
import app.support.DeepLinks
import app.update.ResultUnwrapper
import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking3.TrackingData
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun shareImage(fragment: EpaperCropFragment) {
    val args = fragment.bundleArgs

    // The edition date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    // SimpleDateFormat.parse throws ParseException when the text does not begin with a yyyy-MM-dd
    // date, so a bad date stops the share before anything is sent.
    val date = sdf.parse(args.date)
    val changeDateString = date?.let {
        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(it)
    }

    val shareRepository = ShareManager.shareRepository
    val activity = fragment.requireContext()
    // Both config values are cast with as String, which throws if the value is null or of another
    // type.
    val shareText = NotificationHelper.getConfigValue(DeepLinks.epaperShareTemplateKey) as String
    val defaultShareLink = NotificationHelper.getConfigValue(DeepLinks.dbAppUrlKey) as String
    // Fill the placeholders of the configured share template
    val eShareText = shareText
        .replace("<city>", args.name ?: "")
        .replace("<date>", changeDateString ?: "")
        .replace("<applink>", args.shareUrl ?: defaultShareLink)

    val bitmap = fragment.bitmap
    val imageSize = ResultUnwrapper.defaultImageSize
    val contentType = Analytics2.formatType(args.type, 2)
    val trackingData = TrackingData(
        source = "e-Paper Section",
        contentTitle = args.name,
        contentType = contentType,
        publishedDatetime = args.date,
        destination = "Link + Text + Image",
        shareMethod = args.pageTitle,
    )
    // The watermark reuses the reformatted date, so it matches the date in the share text.
    val watermarkMetaData = WatermarkMetaData(title = args.name, subTitle = changeDateString ?: "")

    val shareOptions = ShareOptions(
        type = "E_PAPER_CROPPED",
        imageSize = imageSize,
        trackingData = trackingData,
        watermarkMetaData = watermarkMetaData
    )
    withContext(Dispatchers.IO) {
        OnShareBitmapAction(
            shareData = shareOptions,
            bitmap = bitmap,
            shareManager = shareRepository,
            context = activity,
            message = eShareText
        )()
    }
}
