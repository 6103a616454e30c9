package tracking3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class carrying tracking/analytics metadata for an action.
 * Parcelable so it can be passed between Android components.
 */
@Parcelize
data class TrackingData(
    val source: String,
    val contentId: String? = null,
    val contentCategory: String? = null,
    val contentTitle: String? = null,
    val authorName: String? = null,
    val contentType: String? = null,
    val publishedDatetime: String? = null,
    var destination: String? = null,
    val shareMethod: String? = null,
    val pageNumberTitle: String? = null,
    val entityType: String? = null,
    val entityUrl: String? = null,
    val subSource: String? = null,
    val iconType: String = "Default",
    var flowType: String = "Sharing Sheet"
) : Parcelable
