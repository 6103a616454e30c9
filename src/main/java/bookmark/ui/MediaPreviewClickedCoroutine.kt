/*
 * Handles a tap on a bookmarked item's media preview. It looks for the first video in the header
 * media, and if there is none the tap is passed to the view model as a plain news click. If there
 * is a video, it builds share metadata from the feed model and that video, then asks the view
 * model's preview deep-link use case for a result. Only a successful result is posted, wrapped in
 * an Event, to the view model's message event data; any other result is dropped without notice.
 */
package bookmark.ui

import event.Event
import app.imageloader.Size as Size2
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.libraries.newscommonmodels.data.ShareDataNews
import com.valbeto.libraries.newscommonmodels.data.domain.PreviewDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class MediaPreviewClickedCoroutine(
    private val position: Int,
    private val viewModel: BookmarkViewModel,
    private val bookmarkData: ScreenInfo,
    private val model: NewsFeedParsedDataModel,
    private val source: String
) {
    suspend operator fun invoke() {
        // The filter already ensures the type, so a null here only means the header media holds no
        // video.
        val videoComponent = model.header.media.firstOrNull { it is VideoUiComponent } as? VideoUiComponent
        if (videoComponent == null) {
            viewModel.handleNewsClicked(position, model, bookmarkData, source)
            // Returning here keeps the deep-link request from running with a null video.
            return
        }
        // Each timestamp gets its own formatter pinned to UTC, so the string carries no zone
        // offset and reads the same on every device; the modified time stays null when the model
        // has none.
        val result = viewModel.mediaPreviewDeepLinkUseCase(
            PreviewDeepLinkData.MediaPreviewDeepLinkData(
                videoComponent,
                ShareDataNews(
                    model.header.title,
                    model.shareUri,
                    videoComponent.smallThumbUrl,
                    model.categoryId,
                    model.categoryDisplayName,
                    model.categoryName,
                    model.categoryImg,
                    Size2(512),
                    "NEWS",
                    bookmarkData.current,
                    model.storyId.toString(),
                    model.header.title,
                    null,
                    "Video",
                    model.publishTime.let { date ->
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(date)
                    },
                    model.templateType,
                    videoComponent.duration,
                    videoComponent.caption,
                    model.sectionCatName,
                    model.modifiedTime?.let { updateTime ->
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(updateTime.time)
                    }
                ),
                false
            )
        )

        (result as? Result.Success)?.let {
            // The Event wrapper lets observers take the data once through getContentIfNotHandled,
            // so a redelivered value is not handled twice.
            viewModel.messageEventData.value = Event(it.data)
        }
    }
}
