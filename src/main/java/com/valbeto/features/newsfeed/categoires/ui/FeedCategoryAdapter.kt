/*
 * Shows a list of feed categories in a paging list whose footer shows load state and offers retry.
 * Each row is a FeedCategoryViewHolder that gets a shared image loader and a position-only click
 * callback. The adapter turns that position back into the category before calling the caller's
 * listener. DiffUtil matches rows by category id.
 */
package com.valbeto.features.newsfeed.categoires.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import app.imageloader.ImageLoader
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem

class FeedCategoryAdapter(
    private val defaultImageLoader: ImageLoader,
    onItemClickListener: (Int, FeedCategory) -> Unit,
    retryCallback: () -> Unit
) : FooterListAdapter<FeedCategory, NetworkState>(POST_COMPARATOR, RetryItem(retryCallback)) {

    /**
     * Adapts the caller's (Int, FeedCategory) listener to the (Int) -> Unit form view holders
     * take. NO_POSITION clicks are dropped, and requireNotNull throws if the item at that position
     * is null. The trailing Unit makes the lambda's type match.
     */
    private val onItemClickListener = { position: Int ->
        if (position != RecyclerView.NO_POSITION) {
            val feedCategory = requireNotNull(getItem(position))
            onItemClickListener(position, feedCategory)
        }
        Unit
    }

    override fun getViewType(position: Int): Int {
        // The layout id serves as the single row view type.
        return R.layout.item_feed_category
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        return when (viewType) {
            R.layout.item_feed_category -> FeedCategoryViewHolder.create(
                parent, defaultImageLoader, onItemClickListener
            )

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    companion object {
        private val POST_COMPARATOR = object : DiffUtil.ItemCallback<FeedCategory>() {
            // Rows are identified by id, so an edited category with the same id updates in place
            // instead of being removed and re-added.
            override fun areItemsTheSame(oldItem: FeedCategory, newItem: FeedCategory) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeedCategory, newItem: FeedCategory): Boolean =
                oldItem == newItem
        }
    }
}
