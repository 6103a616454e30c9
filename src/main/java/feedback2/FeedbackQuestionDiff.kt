/*
 * Supplies the shared DiffUtil callback for feedback question lists: rows match by qid, and a
 * matched row is rebound only when the two items differ by equals.
 */
package feedback2

import androidx.recyclerview.widget.DiffUtil
import app.feedback.model.FeedbackQuestion

class FeedbackQuestionDiff {

    private class FeedbackQuestionDiffCallback : DiffUtil.ItemCallback<FeedbackQuestion>() {
        override fun areItemsTheSame(
            oldItem: FeedbackQuestion,
            newItem: FeedbackQuestion
        ): Boolean {
            return oldItem.qid == newItem.qid
        }

        override fun areContentsTheSame(
            oldItem: FeedbackQuestion,
            newItem: FeedbackQuestion
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * One stateless instance is shared by every adapter that uses it.
         */
        val ITEM_CALLBACK: DiffUtil.ItemCallback<FeedbackQuestion> = FeedbackQuestionDiffCallback()
    }
}
