/*
 * Wraps video feed deep-link data in a single read-only property.
 */
package app.factory4

import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData

class VideoFeedDeepLinkHolder(val deepLinkData: VideoFeedDeepLinkData)
