/*
 * Batches impression items per screen path and sends one "Impression Previews" event per path.
 * Callers fill pending, keyed by "source:section", and flushPending drains it. Only news-item
 * impressions are kept, repeated stories are merged, and their fields are spread into parallel
 * lists for the event. The event carries tracking options fixed at construction.
 */
package impression

import android.util.Log
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking2.ImpressionItem
import tracking2.NewsItemImpressionTrackingData

class ImpressionProcessor {

    /**
     * Every event from this class goes out with only the comscore flag enabled.
     */
    private val logConfig = TrackingOptions(
        firebase = false,
        comscore = true,
        mixpanel = false
    )

    /**
     * Keys must contain a colon, since flushPending splits them into source and section.
     */
    var pending: HashMap<String, MutableList<ImpressionItem>> = hashMapOf()

    fun flushPending() {
        // The map is swapped for a fresh one before processing, so items added during the flush
        // land in the next batch.
        val processingMap = pending
        pending = hashMapOf()

        processingMap.forEach { (path, data) ->
            val refinedList = mutableListOf<NewsItemImpressionTrackingData>()
            data.forEach {
                // Items of any other ImpressionItem type are dropped.
                if (it is NewsItemImpressionTrackingData) {
                    if (timber.log.Timber.treeCount > 0) {
                        timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "ImpressionDataProcessor :  $it")
                    }
                    refinedList.add(it)
                }
            }

            // Takes the parts before and after the first colon, e.g. "home:top" gives "home" and
            // "top"; a key without a colon throws here, even when no news items are left.
            val (source, sourceSelection) = path.split(":")

            // Worked merge: two entries for story A with duration 3 and 5, totalDuration 3 and 5,
            // count 1 and 1 become one entry with duration 5, totalDuration 8 and count 2.
            if (refinedList.isNotEmpty()) {
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "IMPRESSION_QA_LOGS original list:  $refinedList")
                }

                // Merge entries with the same story id; the latest entry keeps its other fields
                val finalList = refinedList.groupingBy { it.storyId }.reduce { _, acc, item ->
                    item.copy(
                        duration = maxOf(
                            acc.duration,
                            item.duration
                        ), // Max duration
                        totalDuration = acc.totalDuration + item.totalDuration, // Sum totalDuration
                        count = acc.count + item.count // Sum count
                    )
                }.values.toList()
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "IMPRESSION_QA_LOGS distinct final list: $finalList")
                }

                // Each merged story adds one value at the same position in every list below, so
                // index i of each list describes the same story.
                val inContentIds = arrayListOf<String>()

                val inModifiedTime = arrayListOf<Long>()
                val inMaxDuration = arrayListOf<Long>()
                val inDuration = arrayListOf<Long>()
                val inIndex = arrayListOf<Int>()
                val inCount = arrayListOf<Int>()
                val inSubSource = arrayListOf<String?>()


                finalList.forEach { finalItem ->

                    val inStoryId = finalItem.storyId
                    inContentIds.add(inStoryId)
                    // A missing modified time is sent as -1.
                    inModifiedTime.add(finalItem.modifiedTime ?: -1)
                    inMaxDuration.add(finalItem.duration)
                    inDuration.add(finalItem.totalDuration)
                    val inIndex1 = finalItem.index
                    inIndex.add(inIndex1)
                    val inCount1 = finalItem.count
                    inCount.add(inCount1)
                    val inSubSource1 = finalItem.subSource
                    inSubSource.add(inSubSource1)
                }

                TrackingFacade.trackEvent(
                    eventName = "Impression Previews",
                    propertyMap = mapOf(
                        Pair("Content ID List", inContentIds),
                        Pair("Source", source),
                        Pair("Source Section", sourceSelection),
                        Pair("Index List", inIndex),
                        Pair("Impression Count List", inCount),
                        Pair("Duration List", inDuration),
                        Pair("Max Duration List", inMaxDuration),
                        Pair("Modified Time List", inModifiedTime),
                        Pair("Sub Source List", inSubSource),

                        )
                ,trackRequestOption = logConfig
                )
            }
        }

    }
}
