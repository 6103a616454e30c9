/*
 * Shows an image item of the video feed. The inflated item_image layout is bound by hand into a
 * ButtonTextBinding; bind loads the summary image and toggles the Read More button, and unbind
 * reports a consumption event. Clicks and events carry only the adapter position, and the
 * callbacks passed in decide which item that position maps to.
 */
package app.video

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import app.paging.adapter.MessageViewHolder
import app.video.events.ConsumptionEvent
import app.videofeed2.VideoFeedItem
import com.bhaskar.divyamarathi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ui.binding.ButtonTextBinding

class ArticleViewHolder(
    private val binding: ButtonTextBinding,
    private val imageLoader: ImageLoader,
    onReadArticleClickListener: (Int) -> Unit,
    onShareClickListener: (Int, Boolean) -> Unit,
    private val eventListener: ((Int, ConsumptionEvent<*>) -> Unit),
) : MessageViewHolder<VideoFeedItem>(binding.root) {
    init {
        // The listeners read bindingAdapterPosition at click time, so they follow the holder after
        // it moves. A share tap always passes false as the highlight flag.
        binding.btnReadMore.setOnClickListener { onReadArticleClickListener(bindingAdapterPosition) }
        binding.textviewShare.setOnClickListener { onShareClickListener(bindingAdapterPosition, false) }
    }

    /**
     * Built once per holder and reused by every load call from bind.
     */
    private val placeholderOptions =
        ImageOptions(
            placeholderResId = R.drawable.ic_bhaskar_placeholder,
            size = Size2(512),
        )

    override fun bind(data: VideoFeedItem) {
        data as VideoFeedItem
        with(binding) {
            imageLoader.load(
                view = imageViewDetail,
                url = data.videoSummary.url,
                options = placeholderOptions,
            )
            // A storyId of null or -1 hides Read More; any other id, such as 4521, shows it.
            val hasValidStoryId = data.storyId != null && data.storyId != -1L
            btnReadMore.isVisible = hasValidStoryId
        }
    }

    override fun unbind() {
        // Dispatch ConsumedEvent when the holder is unbound (recycled)
        eventListener.invoke(bindingAdapterPosition, ConsumptionEvent.Consumption())
        super.unbind()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            glideImageLoader: ImageLoader,
            onReadArticleClickListener: (Int) -> Unit,
            onShareClickListener: (Int, Boolean) -> Unit,
            eventListener: ((Int, ConsumptionEvent<*>) -> Unit),
        ): ArticleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
            // Id of the child view being looked up, reported if it is missing
            var id = R.id.btn_read_more
            // Children are looked up in order, and id is advanced before each lookup, so the
            // exception names the first missing view. For example, a layout without
            // image_view_detail fails with that resource name.
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_read_more)
            if (button != null) {
                id = R.id.image_view_detail
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_detail)
                if (imageView != null) {
                    id = R.id.textview_share
                    val textView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textview_share)
                    if (textView != null) {
                        // The cast requires item_image to have a ConstraintLayout root; any other
                        // root throws ClassCastException.
                        val binding = ButtonTextBinding(view as ConstraintLayout, button, imageView, textView)
                        return ArticleViewHolder(
                            binding,
                            glideImageLoader,
                            onReadArticleClickListener,
                            onShareClickListener,
                            eventListener,
                        )
                    }
                }
            }
            // Reached only when a lookup returned null, so creation fails here instead of
            // producing a half-bound holder.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
