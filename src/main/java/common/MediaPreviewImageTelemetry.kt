/*
 * The media-preview image screen's telemetry: it carries the screen's ScreenInfo, whose source
 * fields the screen sends with its consumption event.
 */
package common

import app.ui.base.ScreenInfo

class MediaPreviewImageTelemetry(val screenInfo: ScreenInfo)
