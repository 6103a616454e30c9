/*
 * Builds the article image gallery's view model from the graph's five providers (key 1).
 */
package factories

import android.content.Context
import androidx.lifecycle.ViewModel
import app.mediapreview.carousel.FetchArticleCarouselImageUseCase
import app.mediapreview.telemetry.MediaTelemetry
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import dagger.internal.Factory
import javax.inject.Provider
import media.preview.listeners.FullImageGalleryViewModel

/**
 * Holds one provider for each constructor argument of the view model. The key is stored, but get
 * does not read it.
 */
class FullImageGalleryViewModelFactory(
    private val context: Provider<Context>,
    private val deepLinkData: Provider<CarouselPreviewDeepLinkData>,
    private val useCase: Provider<FetchArticleCarouselImageUseCase>,
    private val screenInfo: Provider<ScreenInfo>,
    private val telemetry: Provider<MediaTelemetry>,
    private val key: Int,
) : Factory<ViewModel> {
    /**
     * Each get asks all five providers, in the view model's constructor order, and returns a new
     * view model.
     */
    override fun get(): ViewModel =
        FullImageGalleryViewModel(context.get(), deepLinkData.get(), useCase.get(), screenInfo.get(), telemetry.get())
}
