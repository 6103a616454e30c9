/*
 * Room DAO that writes FeedbackEntity rows to content_feedback and reads one back by contentId.
 */
package app.data.feedback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity

@Dao
abstract class FeedbackDao {
    /**
     * REPLACE overwrites a row with a clashing key, so saving twice keeps the latest instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFeedback(feedback: FeedbackEntity)

    @Query("SELECT * FROM content_feedback WHERE contentId=:contentId")
    abstract suspend fun getFeedback(contentId: Long): FeedbackEntity?
}
