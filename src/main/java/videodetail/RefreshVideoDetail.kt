/*
 * Builds refresh parameters from deep-link data and runs the view model's refresh use case with
 * them. The source id comes from the view model's resolveSourceId helper.
 */
package videodetail

import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import launchsource.LaunchSource
import video.detail.usecase.VideoDetailRefreshUseCase

class RefreshVideoDetail(
    private val viewModel: VideoDetailViewModel,
    private val deepLinkData: VideoDetailDeepLinkData
) {
    suspend operator fun invoke() {
        val sourceId = VideoDetailViewModel.resolveSourceId(deepLinkData)
        // A non-null widgetId marks the launch as WIDGET. Every other deep link counts as STORY.
        val sourceType = if (deepLinkData.widgetId != null) LaunchSource.WIDGET else LaunchSource.STORY
        val param = VideoDetailRefreshUseCase.Params(sourceId, sourceType)
        viewModel.refreshUseCase(param)
    }
}
