/*
 * Shows a highlights item as a nested vertical list. The holder builds its own component adapter
 * from the click, retry, link and web-interface callbacks that come through from(). It wires that
 * adapter to the inner RecyclerView once, in init. Each bind then only hands the item's highlights
 * list to that adapter. Because of this, a recycled holder keeps its adapter, layout manager and
 * decoration and only changes what the inner list shows.
 */
package com.valbeto.features.newsfeed.detail.ui.liveblog

import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbeto.features.newsfeed.databinding.ItemHightlightBinding
import com.valbeto.features.newsfeed.detail.ui.BlogUIComponentSpaceItemDecorator
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import dimens.dpToPx
import app.uicomponents.MediaComponent
import app.webview.AndroidWebInterface

internal class BlogHighlightItemViewHolder(
    binding: ItemHightlightBinding,
    adapterMessageCallback: MessageCallback,
    mediaShareClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
    mediaClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
    retryCallback: () -> Unit,
    linkClickHandler: (HyperlinkMarkup) -> Unit,
    iAndroidWebInterface: AndroidWebInterface,
) : MessageViewHolder<DataItem.HighlightsComponent>(binding.root, adapterMessageCallback) {

    /**
     * Each holder owns exactly one inner adapter for its whole life, and every callback is fixed
     * here at construction, so nothing per item is passed to the adapter except the list in bind.
     */
    private val componentAdapter = MyComponentAdapter(
        mediaShareClickListener,
        mediaClickListener,
        retryCallback,
        linkClickHandler,
        iAndroidWebInterface,
    )

    /**
     * Setup happens once per holder because addItemDecoration adds to a list of decorations; doing
     * it in bind would add one more spacing decorator on every rebind.
     */
    init {
        with(binding.rvHighlights) {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = componentAdapter
            addItemDecoration(BlogUIComponentSpaceItemDecorator(dpToPx(12), 0))
        }
    }

    override fun bind(data: DataItem.HighlightsComponent) {
        // The inner list is the only thing that varies per item, so nothing else needs to be reset
        // when a holder is reused.
        componentAdapter.submitList(data.highlights)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            adapterMessageCallback: MessageCallback,
            mediaShareClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
            mediaClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
            retryCallback: () -> Unit,
            linkClickHandler: (HyperlinkMarkup) -> Unit,
            iAndroidWebInterface: AndroidWebInterface,
        ): BlogHighlightItemViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ItemHightlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BlogHighlightItemViewHolder(
                binding,
                adapterMessageCallback,
                mediaShareClickListener,
                mediaClickListener,
                retryCallback,
                linkClickHandler,
                iAndroidWebInterface,
            )
        }
    }
}
