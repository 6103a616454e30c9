/*
 * View holder for the view-all footer row. It shows fixed layout content and runs the supplied
 * action whenever the row is tapped.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valbeto.features.newsfeed.databinding.ItemViewAllBinding

class SeriesViewAllRecycleViewHolder(
    binding: ItemViewAllBinding,
    private val actionCallback: Function0<Unit>,
) : MessageViewHolder<Boolean>(binding.root) {
    /**
     * Nothing in the row depends on the Boolean, so binding does nothing.
     */
    override fun bind(data: Boolean) = Unit


    init {
        // Calls the action directly instead of sending an adapter message, which is why no message
        // callback is passed to the base class.
        itemView.setOnClickListener {
            actionCallback()
        }
    }


    companion object {
        /** The row's tap, as the merged click listener (app.listeners.ViewClickListener) hands it on */
        @JvmStatic
        fun onItemClick(holder: SeriesViewAllRecycleViewHolder, view: android.view.View) = holder.actionCallback()

        fun create(
            parent: ViewGroup,
            actionCallback: Function0<Unit>,
        ): SeriesViewAllRecycleViewHolder {
            // Inflated without attaching to the parent, leaving that to RecyclerView.
            val binding = ItemViewAllBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return SeriesViewAllRecycleViewHolder(binding,actionCallback)
        }
    }



}
