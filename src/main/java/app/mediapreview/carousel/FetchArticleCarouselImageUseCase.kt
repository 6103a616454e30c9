/*
 * Use case that hands its Long parameter to NewsDetailHeaderDataSource.fetch and narrows the
 * returned header flow to carousel images.
 */
package app.mediapreview.carousel

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import newsdetail2.NewsDetailHeaderDataSource

class FetchArticleCarouselImageUseCase(
    val carouselRepository: NewsDetailHeaderDataSource,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Long, List<ImageUiComponent>>(coroutineDispatcher) {

    /**
     * Builds a new cold flow on each call, and fetching starts only when that flow is collected.
     */
    override fun execute(params: Long): Flow<Result<List<ImageUiComponent>>> {
        return CarouselImagesFlow(
            upstream = carouselRepository.fetch(params),
        )
    }
}
