/*
 * Keeps a local record of feed stories the user has opened, bounded by pruning before each insert.
 * markNewsStoryRead trims the oldest rows first, then stores a row stamped with the current time.
 * getNewsReadStoryMap returns storyId to lastModifiedTimestamp for lookups, and the other methods
 * remove all rows or chosen rows.
 */
package com.valbeto.libraries.newscommonmodels.feed.data.datasource.local

import app.storage.newsfeed.NewsFeedReadStoryDao
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity

class NewsReadLocalDataSource(
    private val newsFeedReadStoryDao: NewsFeedReadStoryDao,
) {
    private fun deleteOldestRecordIfRequired() {
        val count = newsFeedReadStoryDao.countReadStories()
        // Pruning runs only when the count is above 100, so the table can reach 101 rows. For
        // example, at 101 rows it deletes 20, leaving 81, and the insert then makes 82.
        if (count > RECORD_LIMIT) {
            newsFeedReadStoryDao.deleteOldestReadStories(OLDEST_STORIES_TO_DELETE)
        }
    }

    suspend fun clearNewsReadData() {
        newsFeedReadStoryDao.deleteAllReadStories()
    }

    suspend fun deleteRecords(storyIds: List<Long>) {
        newsFeedReadStoryDao.deleteReadStoriesByIds(storyIds)
    }

    suspend fun getNewsReadStoryMap(): Map<Long, Long?> {
        return newsFeedReadStoryDao
            .getAllReadStories()
            .associateBy(
                keySelector = { it.storyId },
                valueTransform = { it.lastModifiedTimestamp },
            )
    }

    suspend fun markNewsStoryRead(
        storyId: Long,
        hadRead: Boolean,
        lastModifiedTimestamp: Long?,
    ) {
        deleteOldestRecordIfRequired()
        newsFeedReadStoryDao.insertReadStory(
            NewsFeedReadStoryEntity(
                storyId = storyId,
                hadRead = hadRead,
                lastModifiedTimestamp = lastModifiedTimestamp,
                createAt = System.currentTimeMillis(),
            ),
        )
    }

    companion object {
        private const val RECORD_LIMIT = 100
        private const val OLDEST_STORIES_TO_DELETE = 20
    }
}
