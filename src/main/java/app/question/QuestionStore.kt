/*
 * Bundles the questionnaire DAO with a key-value DAO for question storage.
 */
package app.question

import app.data.feedback.QuestionnaireDao
import app.keyvalue.KeyValueDao

class QuestionStore(
    val questionDao: QuestionnaireDao,
    val transientStringKeyValueDao: KeyValueDao
) {
    /** The key-value table, where UpdateQuestionsUseCase keeps the loaded questionnaire's name */
    val keyValueDao get() = transientStringKeyValueDao
}
