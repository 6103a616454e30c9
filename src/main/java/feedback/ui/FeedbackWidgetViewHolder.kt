/*
 * Hosts a nested list of feedback questions inside one widget row and forwards answers upward. The
 * inner FeedbackItemAdapter's listener wraps each question response with this widget's adapter
 * position into FeedbackUpdateInfo and passes it to feedbackUpdateListener, so the caller learns
 * both which widget and which question changed. Tapping titleView calls
 * suggestionItemClickListener. Both bind paths just resubmit the question list, and the holder
 * declares FEEDBACK_STATE_CHANGED as its only supported state key.
 */
package feedback.ui

import androidx.collection.ArraySet
import androidx.collection.arraySetOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.model.FeedbackWidget
import app.paging.adapter.MessageViewHolder
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import app.ui.detail.DetailBinding
import feedback2.FeedbackActionListener
import feedback2.FeedbackQuestionAdapter as FeedbackItemAdapter

class FeedbackWidgetViewHolder(
    private val binding: DetailBinding,
    @JvmField val listener: FeedbackWidgetViewBindingParams,
) : MessageViewHolder<FeedbackWidget>(binding.root), KeyedBinder<FeedbackWidget> {

    init {
        binding.recyclerView.adapter = FeedbackItemAdapter(
            listener = object : FeedbackActionListener {
                override fun onAction(responseUpdatedInfo: FeedbackQuestionViewHolder.ResponseUpdatedInfo) {
                    // adapterPosition is read when the answer arrives, not when the holder is
                    // built, so it reflects the widget's current place in the outer list.
                    listener.feedbackUpdateListener.invoke(
                        FeedbackUpdateInfo(
                            feedbackComponentPos = adapterPosition,
                            responseUpdatedInfo = responseUpdatedInfo,
                        ),
                    )
                }
            },
            onSuggestionItemClicked = {},
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.recyclerView.setHasFixedSize(false)
        binding.titleView.setOnClickListener {
            listener.suggestionItemClickListener.invoke()
        }
    }

    data class FeedbackWidgetViewBindingParams(
        val feedbackUpdateListener: (FeedbackUpdateInfo) -> Unit,
        val suggestionItemClickListener: () -> Unit,
    )

    data class FeedbackUpdateInfo(
        val feedbackComponentPos: Int,
        val responseUpdatedInfo: FeedbackQuestionViewHolder.ResponseUpdatedInfo,
    )

    override fun bind(data: FeedbackWidget) {
        val questions = data.questions
        (binding.recyclerView.adapter as FeedbackItemAdapter).submitList(questions)
    }

    /**
     * Payloads and position are ignored; a keyed rebind resubmits the full question list just as
     * bind does.
     */
    override fun bindWith(data: FeedbackWidget, payloads: List<KeyedState>, position: Int) {
        val questions = data.questions
        (binding.recyclerView.adapter as FeedbackItemAdapter).submitList(questions)
    }

    /**
     * Built once per holder and returned as is by getSupportedKeys.
     */
    override val supportedKeys: Set<KeyedState.StateKey> =
        arraySetOf(KeyedState.StateKey.FEEDBACK_STATE_CHANGED)


    class FeedbackStateChangedKey : KeyedState {
        override val key: KeyedState.StateKey
            get() = KeyedState.StateKey.FEEDBACK_STATE_CHANGED
    }

    companion object
}
