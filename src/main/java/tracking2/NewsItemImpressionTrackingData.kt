/*
 * Holds one news story's impression record: durations, list position, view count and sub-source.
 */
package tracking2

internal data class NewsItemImpressionTrackingData(
    val storyId: String,
    val modifiedTime: Long?,
    val duration : Long,
    var totalDuration : Long,
    val index: Int,
    var count : Int,
    val subSource : String?
): ImpressionItem()
