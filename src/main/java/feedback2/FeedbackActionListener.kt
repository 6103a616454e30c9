/*
 * Callback through which question rows report a ResponseUpdatedInfo to their owner.
 */
package feedback2

import feedback.ui.FeedbackQuestionViewHolder

interface FeedbackActionListener {
    fun onAction(info: FeedbackQuestionViewHolder.ResponseUpdatedInfo)
}
