/*
 * Binds one story row: the title from the header slug, the category display name, and a thumbnail.
 * The thumbnail is loaded from the first media URL, or the placeholder is set when there is none.
 * A tap on the row sends ItemClickMessage through the base class to the adapter.
 */
package app.categorygrid

import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import databinding.ItemStoryBinding
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import kotlin.math.roundToInt
import image.transform.ImageTransform

class StoryViewHolder(
    private val binding: ItemStoryBinding,
    private val imageLoader: ImageLoader,
    adapterMessageCallback: MessageCallback,
) : MessageViewHolder<NewsFeedParsedDataModel>(
    itemView = binding.root,
    messageCallback = adapterMessageCallback,
    ) {
    companion object {
        private val thumbnailSize = Size2(256)
    }

    /**
     * Built per holder because the corner radius is read from this item's resources. Center crop
     * is listed before the rounded corners, and the placeholder doubles as the error image.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        errorResId = R.drawable.ic_bhaskar_placeholder,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.RoundedCorner(
                radius = itemView.context.resources.getDimension(R.dimen.series_thumbnail_radius)
                    .roundToInt(),
            ),
        ),
        size = thumbnailSize,
    )

    object ItemClickMessage : AdapterMessage<Unit>

    init {
        // The whole row is the tap target, and the holder sends a message instead of calling the
        // adapter directly.
        binding.root.setOnClickListener {
            sendMessage(ItemClickMessage)
        }

        // Clips the image to its outline so the drawn corners follow the view's shape.
        binding.ivStory.clipToOutline = true
    }

    override fun bind(data: NewsFeedParsedDataModel) {
        binding.tvStoryTitle.text = data.header.slug
        binding.tvCategoryTitle.text = data.categoryDisplayName
        // Only the first media entry is used, and when the list is empty the placeholder is set
        // directly.
        data.header.media.firstOrNull()?.let {
            imageLoader.load(binding.ivStory, it.url, imageOptions)
        } ?: binding.ivStory.setImageResource(R.drawable.ic_bhaskar_placeholder)
    }
}
