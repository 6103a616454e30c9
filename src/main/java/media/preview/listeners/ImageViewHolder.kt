/*
 * Shows one full-size image with an optional caption and reports taps on the share text to the
 * adapter as ClickMessage. The image is loaded with shared options: an error drawable, placeholder
 * resource 0, and a 512 resize.
 */
package media.preview.listeners

import androidx.core.view.isVisible
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import mediabinding.ItemFullImageBinding

internal class ImageViewHolder(
    private val binding: ItemFullImageBinding,
    private val imageLoader: ImageLoader,
    adapterMessageCallback: MessageCallback,
) : MessageViewHolder<ImageUiComponent>(binding.root, adapterMessageCallback) {

    /**
     * Holds the url last loaded into this holder, so rebinding the same url skips the image load.
     */
    private var boundImageUrl: String? = null

    init {
        binding.textShare.setOnClickListener {
            sendMessage(ClickMessage)
        }
    }

    override fun bind(item: ImageUiComponent) {
        // boundImageUrl starts null, so the first bind with a non-null url always loads. An item
        // with the same url only refreshes its caption.
        if (item.url != boundImageUrl) {
            imageLoader.load(
                view = binding.imageViewPreview,
                url = item.url,
                cacheKey = item.smallThumbUrl,
                options = placeholderOptions,
            )
            boundImageUrl = item.url
        }
        binding.textCaption.text = item.text
        // The caption is hidden for null or empty text and shown otherwise, so a reused row never
        // keeps an old caption visible.
        binding.textCaption.isVisible = !item.text.isNullOrEmpty()
    }

    object ClickMessage : AdapterMessage<Unit>

    private companion object {

        val placeholderOptions: ImageOptions = run {
            ImageOptions(
                errorResId = R.drawable.ic_bhaskar_placeholder,
                fallbackDrawable = null,
                placeholderResId = 0,
                size = Size(512)
            )
        }
    }
}
