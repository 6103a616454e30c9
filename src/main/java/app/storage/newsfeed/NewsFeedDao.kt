/*
 * Room DAO for news feed cards: it upserts items, updates ranks, counts and lists cards per screen
 * category, and builds the paged source of active cards. Active cards must pass an app-version
 * check, a supported-type list, an exclusion list and a cool-off window taken from the meta-info
 * table. insertOrUpdateFeedItems is the write path: it tries plain inserts first and then updates
 * only the rows that already existed.
 */
package app.storage.newsfeed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo

@Dao
abstract class NewsFeedDao {

    /***
     * Inserts feed items, ignoring conflicts; rows that already exist get -1 as result
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @JvmSuppressWildcards
    abstract suspend fun insertFeedItems(feedItems: List<NewsFeedWithScreenInfo>): List<Long>

    // Inserts new feed items and updates the ones that already exist
    @Transaction
    open suspend fun insertOrUpdateFeedItems(feedItems: List<NewsFeedWithScreenInfo>): List<Long> {
        // Room returns one row id per item in input order, so index i of the results matches
        // feedItems[i].
        val insertResults = insertFeedItems(feedItems)
        // With three items where only the second exists, the results are [10, -1, 11] and only the
        // second item is updated. @Transaction keeps the inserts and updates in one unit.
        feedItems.filterIndexed { index, _ -> insertResults[index] == -1L }
            .forEach { item ->
                updateFeedItem(
                    item.id,
                    item.screenCatId,
                    item.type,
                    item.templateID,
                    item.data,
                    item.shuffle,
                    item.minAppVersion,
                    item.modifiedTimestamp
                )
            }
        // Rows that were updated still show -1 here, not their row ids.
        return insertResults
    }

    @Query("DELETE FROM news_feed WHERE screenCatId =:screenCatId")
    abstract suspend fun deleteByScreenCatId(screenCatId: Long)

    @Query("UPDATE news_feed SET rank = :rank WHERE storyId IN (:storyIds) AND shuffle = 1")
    abstract suspend fun updateRanks(storyIds: List<Long>)

    /**
     * Ties in rank are ordered by autoId.
     */
    @Query("SELECT * FROM news_feed WHERE screenCatId =:screenCatId AND type =:type ORDER BY rank ASC, autoId ASC  Limit :limit")
    abstract suspend fun getFeedItemsByType(
        screenCatId: Long,
        limit: Int,
        type: String
    ): List<NewsFeedWithScreenInfo>

    /**
     * Ids that exist only under another category are not counted.
     */
    @Query("SELECT count(id) FROM news_feed WHERE id IN (:ids) AND screenCatId =:screenCatId")
    abstract suspend fun countFeedItemsByIds(
        ids: List<Long>,
        screenCatId: Long
    ): Int

    /**
     * The LEFT JOIN keeps cards that have no meta-info row. A card is shown when it was never seen
     * or when its cool-off has run out, with strftime giving seconds that are turned into
     * milliseconds. For example, lastSeen 1000000 and coolOff 60000 make the card visible once now
     * passes 1060000 ms.
     */
    @Transaction
    @Query("SELECT F.* FROM news_feed AS F LEFT JOIN news_feed_meta_info AS FM ON F.id = FM.id WHERE screenCatId =:catId AND F.minAppVersion <= :currentAppVersion AND type IN (:supportedFeedItemTypes) AND F.id NOT IN (:inactiveFeedCards) AND (FM.lastSeenTimestamp IS NULL or ((FM.lastSeenTimestamp + FM.coolOffTimestamp) < strftime('%s', 'now') * 1000)) ORDER BY F.rank ASC, F.autoId ASC")
    abstract fun getActiveFeedItems(
        catId: Long,
        currentAppVersion: Long,
        supportedFeedItemTypes: ArrayList<String>,
        inactiveFeedCards: List<Long>
    ): NewsFeedDataSourceFactory

    /**
     * Matches on both id and screenCatId and never changes screenCatId, so a card with the same id
     * in another category stays untouched.
     */
    @Query("Update news_feed SET type=:type, templateID=:templateID, data=:data, shuffle=:shuffle, minAppVersion=:minAppVersion, modifiedTimestamp=:modifiedTimestamp WHERE id=:id AND screenCatId =:screenCatId")
    abstract suspend fun updateFeedItem(
        id: Long,
        screenCatId: Long,
        type: String?,
        templateID: String?,
        data: String?,
        shuffle: Boolean,
        minAppVersion: Long,
        modifiedTimestamp: Long?
    )

}
