/*
 * Room relation result that joins one info row with the item and the activity counts whose storyId
 * equals its nextArticleId. observeFeed emits lists of these.
 */
package nextarticle

import androidx.room.Embedded
import androidx.room.Relation
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity

data class NextArticleFeed(
    @Embedded
    val nextArticleFeedInfoEntity: NextArticleFeedInfoEntity,

    @Relation(
        parentColumn = "nextArticleId",
        entityColumn = "storyId", //childColumn to watch
    )
    val nextArticleFeedItemEntity: NextArticleFeedItemEntity,

    @Relation(
        parentColumn = "nextArticleId",
        entityColumn = "storyId",
    )
    val activitiesCountsEntity: ActivitiesCountsEntity?
) {
    // The names the detail screen's mappers read the three parts by
    val feedInfo get() = nextArticleFeedInfoEntity
    val feedItem get() = nextArticleFeedItemEntity
    val activitiesCounts get() = activitiesCountsEntity
}
