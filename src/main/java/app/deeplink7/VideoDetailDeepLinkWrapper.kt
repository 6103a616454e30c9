/*
 * Wraps video detail deep-link data in one holder.
 */
package app.deeplink7

import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData

class VideoDetailDeepLinkWrapper(
    @JvmField val data: VideoDetailDeepLinkData
)
