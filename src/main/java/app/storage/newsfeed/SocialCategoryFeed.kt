/*
 * Room result type that pairs one feed row with its activity counts and read-story row, both
 * matched on storyId and null when no matching row exists. Room loads @Relation fields with
 * separate queries, so DAO methods returning this type need @Transaction to read a consistent
 * snapshot.
 */
package app.storage.newsfeed

import androidx.room.Embedded
import androidx.room.Relation
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity

data class SocialCategoryFeed(
    @Embedded val newsFeedWithScreenInfo: NewsFeedWithScreenInfo,
    @Relation(
        parentColumn = "storyId",
        entityColumn = "storyId"
    )
    val activitiesCountsEntity: ActivitiesCountsEntity?,
    @Relation(
        parentColumn = "storyId",
        entityColumn = "storyId"
    )
    val newsFeedReadStoryEntity: NewsFeedReadStoryEntity?
)
