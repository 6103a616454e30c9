/*
 * Inflates the openable footer layout and fills in an action item's message and call-to-action
 * text. A tap on the button is passed to the supplied callback along with the item that was bound.
 */
package bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.action.OpenableActionItem
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.databinding.ItemOpenableFooterBinding

class OpenableFooterViewHolder(
    private val binding: ItemOpenableFooterBinding,
    val onClick: (OpenableActionItem) -> Unit
) : MessageViewHolder<OpenableActionItem>(binding.root) {

    override fun bind(data: OpenableActionItem) {
        binding.msgDescription.text = data.msg
        binding.ctaButton.text = data.cta
        // Each bind replaces the listener, so a recycled holder reports only its latest item.
        binding.ctaButton.setOnClickListener {
            onClick(data)
        }
    }

    companion object {
        fun create(parent: ViewGroup, actionCallback: (OpenableActionItem) -> Unit): OpenableFooterViewHolder {
            // Passing false for attach leaves it to the adapter to add the view to the parent.
            val binding = ItemOpenableFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OpenableFooterViewHolder(binding, actionCallback)
        }
    }
}
