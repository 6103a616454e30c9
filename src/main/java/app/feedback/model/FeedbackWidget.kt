/*
 * Wraps the list of feedback questions that form one widget.
 */
package app.feedback.model

data class FeedbackWidget(
    val questions: List<FeedbackQuestion>,
)
