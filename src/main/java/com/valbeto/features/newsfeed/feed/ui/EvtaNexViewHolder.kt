/*
 * Shows a feed card holding a horizontally scrolling series: a title, a card list drawn by
 * EvtaNexAdapter with a trailing "view all" footer, and a separate view-all action. Clicks,
 * card visibility and settled scrolls are not handled here; each is sent upward as an
 * AdapterMessage through sendMessage. Scroll position survives recycling through the shared
 * previousScrolledStateList, keyed by feed item id. CardScrolled hands the parent the saved layout
 * state, and bind reads that map to restore the position once the new list is applied.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.databinding.ItemEvtaNexBinding
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SeriesFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel

internal class EvtaNexViewHolder(
    private val binding: ItemEvtaNexBinding,
    imageLoader: ImageLoader,
    adapterMessageCallback: MessageCallback,
    private val previousScrolledStateList: LongSparseArray<Parcelable>
) : MessageViewHolder<SeriesFeedItem>(binding.root, adapterMessageCallback) {

    /**
     * Divider drawn between cards; init swaps in the series divider drawable only when that
     * resource resolves, otherwise the decoration keeps its default drawable.
     */
    private val decoration = DividerItemDecoration(itemView.context, RecyclerView.HORIZONTAL)

    /**
     * The footer reports a different source label than the header button, so the two view-all
     * entry points can be told apart downstream.
     */
    private var seriesViewAllRecycleViewFooter = SeriesViewAllRecycleViewFooter {
        sendMessage(ViewAllClicked("See All Card"))
    }

    private val adapter =
        EvtaNexAdapter(imageLoader, seriesViewAllRecycleViewFooter) { position, item ->
            sendMessage(ItemCardClicked(position, item))
        }
    /**
     * Assigned in init before the scroll listener or restoreScrollPosition can read it.
     */
    private val layoutManager: LinearLayoutManager

    internal fun onViewAllClick(view: View) {
        sendMessage(ViewAllClicked("See All Button"))
    }

    /**
     * A recycled holder keeps the previous item's scroll offset, so an item with no saved state is
     * pushed back to the first card with zero offset.
     */
    private fun restoreScrollPosition(feedItem: SeriesFeedItem) {
        val savedState = previousScrolledStateList[feedItem.id]

        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState)
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    init {
        val context = itemView.context
        val drawable: Drawable? = AppCompatResources.getDrawable(
            context,
            R.drawable.divider_series_widget
        )
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.rvSeries.layoutManager = layoutManager
        binding.rvSeries.addItemDecoration(decoration)
        binding.rvSeries.adapter = adapter
        binding.tvActionViewAll.setOnClickListener(::onViewAllClick)

        // Reporting only on SCROLL_STATE_IDLE yields one message per settled scroll instead of one
        // per frame; the saved state it carries is the same Parcelable type restoreScrollPosition
        // reads back.
        binding.rvSeries.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    sendMessage(CardScrolled(lastVisibleItem, layoutManager.onSaveInstanceState()))
                }
            }
        })
    }

    companion object {
        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            adapterMessageCallback: MessageCallback,
            previousScrolledStateList: LongSparseArray<Parcelable>
        ): EvtaNexViewHolder {
            return EvtaNexViewHolder(
                ItemEvtaNexBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                imageLoader = imageLoader,
                adapterMessageCallback = adapterMessageCallback,
                previousScrolledStateList = previousScrolledStateList
            )
        }
    }

    override fun attachedToWindow() {
        super.attachedToWindow()
        sendMessage(CardShown)
    }

    override fun bind(data: SeriesFeedItem) {
        binding.tvSeriesTitle.text = data.data.category.displayName
        // Restoring inside the commit callback waits until the diffed list is applied, so the
        // saved position refers to items that already exist in the adapter.
        adapter.submitList(data.data.widgetData) {
            restoreScrollPosition(data)
        }

        // Called on every bind with true, so the footer card is always shown after the series
        // items.
        seriesViewAllRecycleViewFooter.updateWith(true)
    }

    data class ViewAllClicked(val source: String) : AdapterMessage<Unit>
    data class ItemCardClicked(val position: Int, val item: NewsFeedParsedDataModel) :
        AdapterMessage<Unit>

    object CardShown : AdapterMessage<Unit>
    data class CardScrolled(val lastVisibleItem: Int, val scrollState: Parcelable?) :
        AdapterMessage<Unit>
}
