/*
 * One feedback question: its id, text, numeric value and disabled flag.
 */
package app.feedback.model

data class FeedbackQuestion(
    val qid: String,
    val question: String,
    val value: Int,
    val isDisabled: Boolean,
)
