/*
 * Pairs the share payload with the options that control how it is shared.
 */
package videofeed

import app.share.ShareData
import app.share.ShareOptions

data class VideoShareData(
    val shareData: ShareData,
    val shareOptions: ShareOptions,
)
