/*
 * Shows a divider row in a paged feed and sizes it from the item's data. create inflates the
 * layout without attaching it to the parent, which the RecyclerView requires.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valbeto.features.newsfeed.databinding.DividerFeedItemLayoutBinding
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.Divider
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import extensions.toPx

internal class DividerFeedItemViewHolder(
    private val binding: DividerFeedItemLayoutBinding,
    adapterMessageCallback: MessageCallback
) : MessageViewHolder<Divider>(
    binding.root,
    adapterMessageCallback
) {

    override fun bind(data: Divider) {
        // A null height leaves the layout's existing height unchanged. Because holders are reused,
        // a recycled row keeps whatever height it last had.
        data.height?.let {
            val params = binding.divider.layoutParams
            // The height is cut to an Int and converted to pixels, then the params are set back on
            // the view so the layout is requested again.
            params.height = it.toInt().toPx()
            binding.divider.layoutParams = params
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            adapterMessageCallback: MessageCallback
        ): DividerFeedItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DividerFeedItemLayoutBinding.inflate(inflater, parent, false)
            return DividerFeedItemViewHolder(binding, adapterMessageCallback)
        }
    }
}
