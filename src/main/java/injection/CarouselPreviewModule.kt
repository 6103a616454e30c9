/*
 * The article image gallery's module: what the gallery screen hands its graph, the application
 * context, the screen's ScreenInfo and the carousel deep link it was opened with.
 */
package injection

import android.content.Context
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData

class CarouselPreviewModule(
    val context: Context,
    val screenInfo: ScreenInfo,
    val deepLinkData: CarouselPreviewDeepLinkData,
)
