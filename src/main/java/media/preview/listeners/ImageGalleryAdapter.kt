/*
 * Shows ImageUiComponent items as full-image rows and passes taps on a row back to the caller.
 * Each row is an ImageViewHolder, which sends ClickMessage through the message callback.
 * handleMessage then hands the item at that position to the ImageClickListener. The footer gets
 * RetryItem(UnitProvider), so its action does nothing.
 */
package media.preview.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.imageloader.ImageLoader
import app.network.result.NetworkState
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import mediabinding.ItemFullImageBinding

internal class ImageGalleryAdapter(
    private val imageClickListener: ImageClickListener,
    private val imageLoader: ImageLoader,
) : FooterListAdapter<ImageUiComponent, NetworkState>(diffCallback, RetryItem(UnitProvider)) {

    /**
     * Any message other than ClickMessage throws, so a new row message needs its own branch here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> handleMessage(pos: Int, item: ImageUiComponent, message: AdapterMessage<R>): R {
        return when (message) {
            ImageViewHolder.ClickMessage -> {
                imageClickListener.onImageClick(item) as R
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<ImageUiComponent> {
        val binding = ItemFullImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding, imageLoader, messageCallback)
    }

    /**
     * Every row uses view type 0, so onCreateVH always inflates an ImageViewHolder.
     */
    override fun getViewType(position: Int): Int = 0

    fun updateList(images: List<ImageUiComponent>) = submitList(images)

    fun interface ImageClickListener {
        fun onImageClick(item: ImageUiComponent)
    }

    private companion object {
        val diffCallback = ItemDiffCallback()
    }

    /**
     * Rows are matched by url and rebound only when the whole component differs. A changed caption
     * on the same url updates that row in place.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<ImageUiComponent>() {
        override fun areItemsTheSame(
            oldItem: ImageUiComponent, newItem: ImageUiComponent
        ): Boolean = oldItem.url == newItem.url

        override fun areContentsTheSame(
            oldItem: ImageUiComponent, newItem: ImageUiComponent
        ): Boolean = oldItem == newItem
    }
}
