/*
 * Builds a share message and tracking data for one magazine item and passes them to ShareManager.
 * The view model's loading flag is raised first. The share action then runs on the IO dispatcher,
 * and the flag is lowered once it returns.
 */
package app.magazine.ui

import app.config.getConfigValue
import app.share.OnShareAction
import app.support.DeepLinks as AppBridge
import app.share.ShareManager
import app.share.ShareOptions
import app.update.shareImageSize
import com.valbeto.epaper.commons.share.ShareInfo
import com.valbeto.epaper.magazine.data.MagazineInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking3.TrackingData

internal suspend fun MagazineViewModel.shareMagazineCoroutine(
    magazineInfo: MagazineInfo, shareInfo: ShareInfo,
) {
    // Copies the current state so only the loading flag changes; if no state was ever set, the
    // value stays null. Assigning value needs the main thread.
    _uiState.value = state.value?.copy(showLoading = true)
    val city = magazineInfo.name.orEmpty()
    val date = magazineInfo.displayDate.orEmpty()
    shareInfo.let {
        val shareLink = it.shareUrl
            ?: getConfigValue<String>(AppBridge.dbAppUrlKey)
        val shareMsg =
            getConfigValue<String>(AppBridge.epaperShareTemplateKey).replace("<city>", city, false)
                .replace("<date>", date, false)
                .replace("<applink>", shareLink, false)
        val imageUrl = it.shareImage
        val imageSize = shareImageSize
        val trackingData = TrackingData(
            source = "e-Paper",
            contentTitle = magazineInfo.name,
            contentType = "Magazine",
            publishedDatetime = magazineInfo.epaperDate,
            shareMethod = "Link + Text + Image",
        )
        val shareOptions = ShareOptions(
            type = "E_PAPER", imageSize = imageSize, trackingData = trackingData
        )
        // Only the share call leaves the main thread, and the loading flag is cleared after it
        // completes.
        withContext(Dispatchers.IO) {
            OnShareAction(shareOptions, null, appContext, imageUrl, ShareManager.shareRepository, shareMsg)()
        }
    }
    _uiState.value = state.value?.copy(showLoading = false)
}
