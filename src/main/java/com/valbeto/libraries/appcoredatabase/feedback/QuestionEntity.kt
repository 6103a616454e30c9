/*
 * Room table of feedback questions per content type; the unique index on qid rejects a second row
 * with the same question id, while rowId is generated.
 */
package com.valbeto.libraries.appcoredatabase.feedback

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "questionnaire",
    indices = [
        Index(name = "FEEDBACK_QUESTION_INDEX", value = ["qid"], unique = true),
    ],
)
data class QuestionEntity(
    @JvmField val qid: String,
    @JvmField val question: String,
    @JvmField val contentType: String,
) {
  @PrimaryKey(autoGenerate = true)
  @JvmField var rowId: Long = 0
}
