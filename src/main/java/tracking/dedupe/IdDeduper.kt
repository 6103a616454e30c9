/*
 * Two insertion-ordered sets record IDs. markSeenOnce and markTrackedOnce return true the first
 * time they see an ID and false on repeats, and the sets only grow.
 */
package tracking.dedupe

/*
 * Holds seen IDs and tracked IDs.
 * This is used to avoid duplicate tracking events.
 */


class IdDeduper {

    val seenIds: LinkedHashSet<Long> = linkedSetOf()
    val trackedIds: LinkedHashSet<Long> = linkedSetOf()
    val cacheMap : LinkedHashMap<Long, Long> = linkedMapOf()

    var lastTimestamp : Long = 0L

    fun markTrackedOnce(id: Long): Boolean = if (id in trackedIds) false else { trackedIds += id; true }

    fun markSeenOnce(id: Long): Boolean =  if (id in seenIds) { false } else { seenIds += id; true }

}
