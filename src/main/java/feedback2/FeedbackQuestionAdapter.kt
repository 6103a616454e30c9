/*
 * Binds a paged list of feedback questions to rows, with a footer row driven by NetworkState whose
 * retry action reaches the given FeedbackEmptyAction through RetryItem. Each row's view type is
 * its layout resource id, so getViewType and onCreateVH must agree on that id. Every question row
 * gets a view holder that carries the shared FeedbackActionListener.
 */
package feedback2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.network.result.NetworkState
import app.feedback.model.FeedbackQuestion
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.ui.detail.ItemBinding
import com.bhaskar.divyamarathi.R
import feedback.ui.FeedbackQuestionViewHolder

class FeedbackQuestionAdapter(
    private val listener: FeedbackActionListener,
    onSuggestionItemClicked: () -> Unit,
) : FooterListAdapter<FeedbackQuestion, NetworkState>(
    diffCallback = FeedbackQuestionDiff.ITEM_CALLBACK,
    baseRecyclerViewFooter = RetryItem(onSuggestionItemClicked)
) {

    /**
     * Any non-null item maps to the question layout, and a null item at the position throws.
     */
    override fun getViewType(position: Int): Int =  when (getItem(position)) {
        null -> throw IllegalArgumentException("unknown view type")
        else -> R.layout.feedback_question_item_layout
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        return when (viewType) {
            R.layout.feedback_question_item_layout -> {
                // Each holder gets its own params object wrapping the same listener, so all rows
                // report to one place.
                val binding =
                    FeedbackQuestionViewHolder.FeedbackQuestionItemViewBindingParams(listener)
                FeedbackQuestionViewHolder(
                    ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    binding
                )
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }
}
