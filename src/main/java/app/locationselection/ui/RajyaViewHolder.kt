/*
 * Binds one RajyaData row through data binding. Unlike the city holder, it hands a MessageCallback
 * to the base holder.
 */
package app.locationselection.ui

import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.ui.binding7.RajyaItemBinding
import com.valbeto.features.locationselection.data.RajyaData

class RajyaViewHolder(
    private val binding: RajyaItemBinding,
    messageCallback: MessageCallback,
) : MessageViewHolder<RajyaData>(binding.root, messageCallback) {

    init {
        itemView.setOnClickListener {
            sendMessage(NoOpCallback)
        }
    }

    override fun bind(data: RajyaData) {
        binding.setRajya(data)
        // Bindings run right away instead of on the next frame, so a recycled row never shows its
        // previous item's values.
        binding.executePendingBindings()
    }

    object NoOpCallback : AdapterMessage<Unit>

    companion object {
        const val VIEW_TYPE = 0
    }
}
