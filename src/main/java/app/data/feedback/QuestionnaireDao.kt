/*
 * Room DAO for the questionnaire table, where each stored set of questions is swapped whole and
 * read back per contentType in ascending id order.
 */
package app.data.feedback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity

@Dao
abstract class QuestionnaireDao {
    /**
     * Transaction makes the delete and insert one atomic step, so readers never see the emptied
     * table between them; an empty list leaves the table empty.
     */
    @Transaction
    open suspend fun replaceQuestions(questions: List<QuestionEntity>) {
        deleteAll()
        insertQuestions(questions)
    }

    @Query("DELETE FROM questionnaire")
    abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertQuestions(questions: List<QuestionEntity>)

    @Query("SELECT * from questionnaire WHERE contentType=:contentType ORDER BY id ASC")
    abstract suspend fun getQuestionsByType(contentType: String): List<QuestionEntity>?
}
