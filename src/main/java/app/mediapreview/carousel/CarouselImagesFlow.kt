/*
 * Turns upstream article-header results into results that carry only carousel images, and keeps
 * each result's Loading, Error or Success state.
 */
package app.mediapreview.carousel

import app.network.result.Result
import com.valbeto.features.mediapreview.data.NewsDetailHeader
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import newsdetail2.NewsDetailHeaderInfoFlow

internal class CarouselImagesFlow(
    private val upstream: NewsDetailHeaderInfoFlow,
) : Flow<Result<List<ImageUiComponent>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<ImageUiComponent>>>) {
        // Loading and Error pass through unchanged, so only the success variants are rebuilt with
        // a new payload.
        upstream.collect { res: Result<Any> ->
            val imageList: Result<List<ImageUiComponent>> = when (res) {
                is Result.Loading -> res
                is Result.Error -> res
                is Result.Success -> {
                    // Data must be a NewsDetailHeader for the cast to hold. A missing carousel or
                    // media list becomes an empty list, and non-image media are dropped, so
                    // [image, video, image] gives two images.
                    Result.Success(
                        data = (res.data as NewsDetailHeader).carousel?.media?.filterIsInstance<ImageUiComponent>() ?: emptyList(),
                    )
                }

                is Result.SuccessAndLoading -> {
                    Result.SuccessAndLoading(
                        data = (res.data as NewsDetailHeader).carousel?.media?.filterIsInstance<ImageUiComponent>() ?: emptyList(),
                    )
                }
            }

            // Emits once for each upstream item, in the same order, and nothing runs until a
            // collector subscribes.
            collector.emit(
                value = imageList,
            )
        }
    }
}
