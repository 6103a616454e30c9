/*
 * Holds one explore row, showing the item's display name in a single text view and sending clicks
 * on the whole row through FeedClickListener to the shared click invoker.
 */
package app.listeners

import android.view.View
import android.widget.TextView
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.features.explore.data.repository.ExploreData

class ExploreViewHolder(
    view: View,
    clickInvoker: ExploreItemClickInvoker
) : MessageViewHolder<ExploreData>(view) {

    private val textView = view.findViewById<TextView>(R.id.text_view_item)

    init {
        itemView.setOnClickListener(FeedClickListener(0, clickInvoker, this))
    }

    override fun bind(data: ExploreData) {
        textView.text = data.displayName
    }

    companion object {
    }
}
