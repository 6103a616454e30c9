/*
 * Shows stories in a list built on FooterListAdapter with a single view type. View holders report
 * taps as AdapterMessage objects. handleMessage turns ItemClickMessage into a call on the injected
 * ItemClickCallback with the item's position and data.
 */
package app.categorygrid

import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import databinding.ItemStoryBinding
import app.imageloader.ImageLoader
import app.network.result.NetworkState

class StoryGridAdapter(
    private val imageLoader: ImageLoader,
    private val callback: ItemClickCallback,
) : FooterListAdapter<NewsFeedParsedDataModel, NetworkState>(
    diffCallback = StoryDiffCallback,
    baseRecyclerViewFooter = RetryItem {},
) {
    // Items count as the same when their storyId matches, and as unchanged when equals holds.
    object StoryDiffCallback : DiffUtil.ItemCallback<NewsFeedParsedDataModel>() {
        override fun areItemsTheSame(
            oldItem: NewsFeedParsedDataModel,
            newItem: NewsFeedParsedDataModel,
        ): Boolean = oldItem.storyId == newItem.storyId

        override fun areContentsTheSame(
            oldItem: NewsFeedParsedDataModel,
            newItem: NewsFeedParsedDataModel,
        ): Boolean = oldItem == newItem
    }

    // Every story row uses view type 1, so onCreateVH ignores viewType.
    override fun getViewType(position: Int): Int {
        return 1
    }

    // attachToRoot is false because RecyclerView attaches the row itself, but the parent still
    // supplies layout params.
    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<NewsFeedParsedDataModel> =
        StoryViewHolder(
            binding = ItemStoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            imageLoader = imageLoader,
            adapterMessageCallback = messageCallback,
        )

    override fun <R> handleMessage(
        position: Int,
        dataItem: NewsFeedParsedDataModel,
        message: AdapterMessage<R>,
    ): R {
        // ItemClickMessage is the only message handled; any other message throws
        // NoWhenBranchMatchedException.
        when (message) {
            StoryViewHolder.ItemClickMessage -> {
                callback.onItemClicked(position, dataItem)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    // Gets the adapter position and item of each tapped story.
    interface ItemClickCallback {
        fun onItemClicked(
            position: Int,
            dataItem: NewsFeedParsedDataModel,
        )
    }
}
