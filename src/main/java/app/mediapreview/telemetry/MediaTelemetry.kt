/*
 * What the article image gallery reports its consumption event with: the screen's ScreenInfo and
 * the carousel deep link it was opened with.
 */
package app.mediapreview.telemetry

import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData

class MediaTelemetry(val screenInfo: ScreenInfo, val deepLinkData: CarouselPreviewDeepLinkData)
