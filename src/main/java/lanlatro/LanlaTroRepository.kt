/*
 * Keeps a table of viewed videos and reads it back as an ordered map. Reads turn DAO rows into a
 * map from id to lastModified. Writes trim the table before each insert.
 */
package lanlatro

import app.videofeed.db.LanlaTroDao
import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity
import java.io.Serializable

class LanlaTroRepository(val lanlaTroDao: LanlaTroDao) {

    /**
     * Returns a LinkedHashMap in DAO row order. If an id repeats, the later row's lastModified
     * wins, but the key keeps its first position.
     */
    suspend fun getViewedVideoMap(): LinkedHashMap<Long, Long?> {
        val hashMap = LinkedHashMap<Long, Long?>()
        val storyList = lanlaTroDao.getAllLanlaTro()

        for (story in storyList) {
            hashMap[story.storyId] = story.lastModifiedTimestamp
        }
        return hashMap
    }

    suspend fun insertViewed(storyId: Long, hadViewed: Boolean, lastModified: Long?) {
        // Rows are counted before the new insert. At 101 rows, deleteOldestLanlaTro(40) runs
        // first. At exactly 100 rows, no rows are deleted.
        if (lanlaTroDao.getLanlaTroCount() > 100) {
            lanlaTroDao.deleteOldestLanlaTro(40)
        }

        lanlaTroDao.insertLanlaTro(
            LanlaTroEntity(
                storyId = storyId,
                hadViewed = hadViewed,
                lastModifiedTimestamp = lastModified,
                createAt = System.currentTimeMillis()
            )
        )
    }
}
