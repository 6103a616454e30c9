/*
 * Builds a share message for one e-paper edition and runs the share action on the IO dispatcher,
 * with the view model's showRetryLayout flag set for the duration. The message comes from a remote
 * config template whose <city>, <date> and <applink> placeholders are filled from EpaperInfo and
 * ShareInfo, with missing names or dates becoming empty strings.
 */
package epaper.viewmodel

import app.core.NotificationHelper
import app.share.OnShareAction
import app.share.ShareManager
import app.share.ShareOptions
import app.support.DeepLinks as AppBridge
import app.update.ResultUnwrapper
import com.valbeto.epaper.commons.share.ShareInfo
import com.valbeto.epaper.epapermain.data.model.EpaperInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking3.TrackingData

class EpaperShareCoroutine(
    private val viewModel: EpaperViewModel,
    private val epaperInfo: EpaperInfo,
    private val shareInfo: ShareInfo,
) {
    suspend operator fun invoke() {
        // Raises showRetryLayout before any share work starts; if uiStateLiveData holds null, the
        // safe call makes uiState null as well.
        viewModel.uiState.value = viewModel.uiStateLiveData.value?.copy(showRetryLayout = true)

        val context = viewModel.appContext
        val cityName = epaperInfo.name.orEmpty()
        val date = epaperInfo.displayDate.orEmpty()
        val shareMessageFormat = NotificationHelper.getConfigValue(AppBridge.epaperShareTemplateKey) as String
        val appLink = NotificationHelper.getConfigValue(AppBridge.dbAppUrlKey) as String
        // When ShareInfo has no share URL, the configured default app link fills the <applink>
        // placeholder.
        val deepLink = shareInfo.shareUrl ?: appLink
        val formattedMessage = shareMessageFormat.replace("<city>", cityName)
            .replace("<date>", date)
            .replace("<applink>", deepLink)
        val imageUrl = shareInfo.shareImage
        val imageSize = ResultUnwrapper.imageSize
        val trackingData = TrackingData(
            source = "e-Paper Section",
            contentTitle = epaperInfo.name,
            contentType = "e-Paper",
            publishedDatetime = epaperInfo.epaperDate,
            destination = "Link + Text + Image",
        )
        val shareOptions = ShareOptions(type = "E_PAPER", imageSize = imageSize, trackingData = trackingData)
        // OnShareAction is the block run on the IO dispatcher, given no activity and only the view
        // model's appContext.
        try {
            withContext(Dispatchers.IO) {
                OnShareAction(shareOptions, null, context, imageUrl, ShareManager.shareRepository, formattedMessage)()
            }
        } finally {
            // Clears showRetryLayout only after the share block has returned or thrown.
            viewModel.uiState.value = viewModel.uiStateLiveData.value?.copy(showRetryLayout = false)
        }
    }
}
