/*
 * Describes one video feed entry. Every field may be null except videoSummary, so consumers must
 * handle missing metadata but can always read the summary.
 */
package app.videofeed2

import com.valbeto.features.videofeed.common.data.models.Author
import com.valbeto.features.videofeed.common.data.models.Category
import com.valbeto.features.videofeed.common.data.models.Header
import com.valbeto.features.videofeed.common.data.models.Location
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import java.util.Date

/**
 * shareIconHighlighted is the only mutable field and defaults to false. Because it is declared in
 * the constructor, it takes part in equals and hashCode, so toggling it in place changes how the
 * item compares.
 */
data class VideoFeedItem(
  val storyId: Long?,
  val mediaId: String?,
  val templateType: String?,
  val category: Category?,
  val author: Author?,
  val location: Location?,
  val videoSummary: VideoSummary,
  val shareUri: String?,
  val publishTime: Date?,
  val modifiedTime: Date?,
  val videoPublishedTime: Date?,
  val header: Header?,
  var shareIconHighlighted: Boolean = false,
)
