/*
 * Binds one feedback question to a row with two option views and reports the user's choice. bind
 * stores the question and sets which option looks selected and enabled from its value. A click on
 * titleView reports 0 and a click on subtitleView reports 1 to the shared FeedbackActionListener,
 * together with the row position and the stored question. A click on an option that is already
 * selected is not reported.
 */
package feedback.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feedback.model.FeedbackQuestion
import app.paging.adapter.MessageViewHolder
import app.ui.detail.ItemBinding
import feedback2.FeedbackActionListener

class FeedbackQuestionViewHolder(
    private val binding: ItemBinding,
    private val listener: FeedbackQuestionItemViewBindingParams,
) : MessageViewHolder<FeedbackQuestion>(binding.root) {

    /**
     * Holds the last bound question; it stays null until bind runs, and clicks before that are
     * dropped.
     */
    private var selectedQuestion: FeedbackQuestion? = null

    data class FeedbackQuestionItemViewBindingParams(val onFeedbackQuestionResponseListener: FeedbackActionListener)

    init {
        binding.subtitleView.setOnClickListener {
            onOptionClicked(1, it)
        }
        binding.titleView.setOnClickListener {
            onOptionClicked(0, it)
        }
    }

    internal fun onOptionClicked(updatedValue: Int, view: View) {
        // The position is read at click time; NO_POSITION means the row is being removed or not
        // yet laid out, so the click is ignored.
        with(adapterPosition) {
            if (this != RecyclerView.NO_POSITION) {
                if (!view.isSelected) {
                    selectedQuestion?.let {
                        listener.onFeedbackQuestionResponseListener.onAction(
                            ResponseUpdatedInfo(this, it, updatedValue),
                        )
                    }
                }
            }
        }
    }

    data class ResponseUpdatedInfo(val position: Int, val question: FeedbackQuestion, val updatedValue: Int)

    override fun bind(data: FeedbackQuestion) {
        with(binding) {
            footerView.text = data.question
            selectedQuestion = data
            // Values other than -1, 0 and 1 leave the option views untouched
            when (data.value) {
                1 -> {
                    subtitleView.isSelected = true

                    // A disabled question shows neither option selected and locks the answered
                    // one; for example, value 1 with isDisabled leaves subtitleView unselected and
                    // disabled while titleView stays enabled.
                    if (data.isDisabled) {
                        subtitleView.isSelected = false
                        subtitleView.isEnabled = false
                    }
                    titleView.isSelected = false
                    titleView.isEnabled = true
                }
                0 -> {
                    titleView.isSelected = true

                    if (data.isDisabled) {
                        titleView.isSelected = false
                        titleView.isEnabled = false
                    }
                    subtitleView.isSelected = false
                    subtitleView.isEnabled = true
                }
                -1 -> {
                    subtitleView.isSelected = false
                    titleView.isSelected = false

                    subtitleView.isEnabled = true
                    titleView.isEnabled = true
                }
            }
        }
    }

    companion object
}
