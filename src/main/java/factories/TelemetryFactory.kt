/*
 * The gallery graph's telemetry: the screen's ScreenInfo with the deep link it was opened with
 * (key 13 in the graph).
 */
package factories

import app.mediapreview.telemetry.MediaTelemetry
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import dagger.internal.Factory
import javax.inject.Provider

class TelemetryFactory(
    private val screenInfo: Provider<ScreenInfo>,
    private val deepLinkData: Provider<CarouselPreviewDeepLinkData>,
    private val key: Int,
) : Factory<MediaTelemetry> {
    override fun get() = MediaTelemetry(screenInfo.get(), deepLinkData.get())
}
