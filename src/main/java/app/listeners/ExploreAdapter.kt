/*
 * Builds the explore list adapter. Each row inflates item_explore into an ExploreViewHolder, and
 * all rows share one click invoker. A footer message offers a retry action that runs the retry
 * callback, and list updates are diffed with ExploreDiffUtil's shared callback.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import com.bhaskar.divyamarathi.R
import com.valbeto.features.explore.data.repository.ExploreData

class ExploreAdapter(
    clickCallback: (Int, ExploreData) -> Unit,
    retryCallback: () -> Unit
) : FooterListAdapter<ExploreData, NetworkState>(
    diffCallback = ExploreDiffUtil.diffCallback,
    baseRecyclerViewFooter = RetryItem(retryCallback)
) {

    /**
     * One invoker serves every view holder, and it looks items up in this adapter by position when
     * a click happens.
     */
    private val itemClickListener = ExploreItemClickInvoker(this, clickCallback)

    public override fun getItem(position: Int): ExploreData = super.getItem(position)

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_explore, parent, false)
        return ExploreViewHolder(view, itemClickListener)
    }

    override fun getViewType(position: Int): Int {
        // Every item row uses the same layout, so one fixed view type covers them all.
        return 1000
    }
}
