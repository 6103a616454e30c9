/*
 * Room access to next-article feeds. Info rows are grouped by screenCatId, and each links through
 * nextArticleId to an item row keyed by storyId. observeFeed re-emits whenever the queried tables
 * change. Writes store info and item pairs together, and cleanup works on one category at a time.
 */
package nextarticle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NextArticleDao {

    @Query("SELECT * FROM next_article_feed_info WHERE screenCatId=:screenCatId ORDER BY id ASC ")
    fun observeFeed(screenCatId: Long): Flow<List<NextArticleFeed>>

    /**
     * A conflicting info row is skipped, so the stored row stays.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFeedInfo(nextArticleFeedInfo: NextArticleFeedInfoEntity)

    /**
     * A conflicting item overwrites the stored one, and the call returns its rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeedItem(nextArticleFeedItem: NextArticleFeedItemEntity): Long

    @Transaction
    suspend fun insertNextArticleFeedInfoList(nextArticleFeeds: List<NextArticleFeed>): List<Long> {
        return nextArticleFeeds.map {
            insertFeedInfo(it.nextArticleFeedInfoEntity)
            val feedItem = it.nextArticleFeedItemEntity
            insertFeedItem(
                feedItem
            )
        }
    }

    @Query("DELETE FROM next_article_feed_item WHERE storyId IN (:storyIds)")
    suspend fun deleteFeedItems(storyIds: List<Long>)

    /**
     * Returns only ids used by this category alone. For example, id 7 stored under categories 1
     * and 2 is not returned for category 1.
     */
    @Query(
        "SELECT nextArticleId FROM next_article_feed_info WHERE nextArticleId NOT IN (SELECT nextArticleId FROM next_article_feed_info WHERE screenCatId !=:screenCatId) AND screenCatId =:screenCatId"
    )
    suspend fun getNextArticleIds(screenCatId: Long): List<Long>

    @Query("DELETE FROM next_article_feed_info WHERE screenCatId =:screenCatId")
    suspend fun deleteByCategory(screenCatId: Long)

    @Transaction
    suspend fun deleteAllNextArticleFeedData(screenCatId: Long) {
        val nextArticlesId = getNextArticleIds(screenCatId)
        deleteByCategory(screenCatId)
        // Skips the delete when no ids matched.
        if (nextArticlesId.isNotEmpty()) {
            deleteFeedItems(nextArticlesId)
        }
    }

}
