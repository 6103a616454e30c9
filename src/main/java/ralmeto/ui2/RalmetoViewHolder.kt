/*
 * Binds a RalmetoInfoEntity into a data-bound list row and reports taps on the row by adapter
 * position.
 */
package ralmeto.ui2

import app.paging.adapter.MessageViewHolder
import app.ralmeto.list.RalmetoItemClickAction
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import ralmeto.ui.RalmetoItemBinding

class RalmetoViewHolder(
    private val binding: RalmetoItemBinding,
    onItemClickListener: RalmetoItemClickAction
) : MessageViewHolder<Any>(binding.root) {

    @JvmField val onItemClick: (Int) -> Unit = onItemClickListener

    override fun bind(data: Any) {
        // The cast throws unless data is a RalmetoInfoEntity, and executing pending bindings
        // applies the new entity to the views right away.
        data as RalmetoInfoEntity

        binding.setRalmeto(data)
        binding.executePendingBindings()
    }

    init {
        itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
