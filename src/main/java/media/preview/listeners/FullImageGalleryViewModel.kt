/*
 * Holds the gallery's state and loads its images once, when the view model is created. The deep
 * link's contentId, parsed as a Long, is the story id passed to the carousel image use case. Its flow
 * is collected in viewModelScope, and each result with data replaces mediaListLiveData.
 * uiStateLiveData carries share progress and selection events set by the click and page listeners.
 * uiState and mediaListObservable expose the same objects typed as LiveData.
 */
package media.preview.listeners

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mediapreview.carousel.FetchArticleCarouselImageUseCase
import app.mediapreview.telemetry.MediaTelemetry
import app.network.result.Result
import app.ui.base.ScreenInfo
import app.update.dataOrNull
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FullImageGalleryViewModel(
    val appContext: Context,
    val previewDeepLinkData: CarouselPreviewDeepLinkData,
    val fetchArticleCarouselImageUseCase: FetchArticleCarouselImageUseCase,
    val screenInfo: ScreenInfo,
    val telemetry: MediaTelemetry,
) : ViewModel() {

    val uiStateLiveData = MutableLiveData(FullImageGalleryUiState())
    val uiState: LiveData<FullImageGalleryUiState> = uiStateLiveData
    val mediaListLiveData = MutableLiveData<List<ImageUiComponent>>()
    val mediaListObservable: LiveData<List<ImageUiComponent>> = mediaListLiveData

    /**
     * A missing or non-numeric contentId, such as "12a", gives null. In that case no fetch
     * starts and mediaListLiveData never gets a value.
     */
    private val parentProductId: Long?
        get() = previewDeepLinkData.contentId?.toLongOrNull()

    init {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "deeplink received : $previewDeepLinkData")
        }
        viewModelScope.launch {
            parentProductId?.let { id ->
                fetchArticleCarouselImageUseCase.invoke(id).collect(MediaListCollector(this@FullImageGalleryViewModel))
            }
        }
    }

    private class MediaListCollector(private val gvm: FullImageGalleryViewModel) :
        FlowCollector<Result<List<ImageUiComponent>>> {
        /**
         * Results for which dataOrNull returns null are dropped, leaving the last list in place.
         */
        override suspend fun emit(value: Result<List<ImageUiComponent>>) {
            val mediaUiComponents = value.dataOrNull()
            if (mediaUiComponents != null) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "mediaUiComponents  -> $mediaUiComponents")
                }
                gvm.mediaListLiveData.value = mediaUiComponents
            }
        }
    }


}
