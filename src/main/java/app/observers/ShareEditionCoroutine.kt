/*
 * Shares an e-paper edition from EpaperDetailFragment. It fills a remote-config text template with
 * the city name, the reformatted edition date and a link, then finds the page's stored image and the
 * tracking data. All of these are passed to ShareManager. The fragment's progress bar is shown
 * before this work starts and hidden after share returns.
 */
package app.observers

import analytics.Analytics2
import android.view.View
import com.valbeto.epaper.commons.share.ShareInfo
import com.valbeto.epaper.epaperedition.data.model.EditionInfo
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import app.core.NotificationHelper
import app.support.DeepLinks
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import tracking3.TrackingData
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun EpaperDetailFragment.shareEdition(
    shareInfo: ShareInfo,
    editionInfo: EditionInfo,
) {
    binding.progressBar.visibility = View.VISIBLE
    val shareManager = ShareManager
    val requireContext = requireContext()
    val cityName = name
    val locale = Locale.ENGLISH
    // The edition date is stored as yyyy-MM-dd but shared as dd-MM-yyyy
    val parsedDate = SimpleDateFormat("yyyy-MM-dd", locale).parse(date)
    // If parsing yields null, fmt stays null and the date placeholder is replaced with an empty
    // string.
    val fmt = if (parsedDate != null) {
        SimpleDateFormat("dd-MM-yyyy", locale).format(parsedDate)
    } else {
        null
    }
    val shareUrl = shareInfo.shareUrl
    // Both remote-config values are cast to String, so a non-string value throws here. The first
    // value is the share template and the second is the fallback app link.
    val default = NotificationHelper.getConfigValue(DeepLinks.epaperShareTemplateKey) as String
    val text = NotificationHelper.getConfigValue(DeepLinks.dbAppUrlKey) as String
    // If the edition has no share URL, the default app link fills the applink placeholder instead.
    val shareText = default.replace("<city>", cityName)
        .replace("<date>", fmt ?: "")
        .replace("<applink>", if (shareUrl == null) text else shareUrl)
    val shareImage = shareInfo.shareImage
    // The page number and the high-resolution image come from editionInfo; the code, edition type
    // and date come from the fragment itself.
    val epaperImageUrl: String = getEpaperViewModel().buildEpaperImageUrl(
        epaperCode,
        editionType,
        date,
        editionInfo.page,
        editionInfo.imgHigh
    )
    val trackingData = TrackingData(
        source = "e-Paper Section",
        contentCategory = "e-Paper",
        contentTitle = name,
        contentType = Analytics2.formatType(editionType, 2),
        publishedDatetime = date,
        destination = "Link + Text + Image",
        pageNumberTitle = editionInfo.page,
    )
    val shareOptions = ShareOptions(type = "E_PAPER", trackingData = trackingData)
    shareManager.share(
        requireContext,
        ShareData(shareText, shareImage, epaperImageUrl),
        shareOptions
    )
    binding.progressBar.visibility = View.GONE
}
