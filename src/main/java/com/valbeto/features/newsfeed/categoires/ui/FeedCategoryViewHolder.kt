/*
 * Binds one feed category row, loading its thumbnail with a rounded-corner placeholder and setting
 * the title text. create inflates the row layout, and the constructor caches the image options and
 * wires the click listener once. bind can then be called again and again as the view is recycled.
 */
package com.valbeto.features.newsfeed.categoires.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import image.transform.ImageTransform
import kotlin.math.roundToInt
import app.paging.adapter.MessageViewHolder

class FeedCategoryViewHolder(
    view: View,
    private val glideImageLoader: ImageLoader,
    onItemClickListener: (Int) -> Unit
) : MessageViewHolder<FeedCategory>(view) {

    private val ivImage: ImageView =
        view.findViewById(R.id.feed_cat_image_thumb)
    private val textTitle: TextView = view.findViewById(R.id.feed_text_title)
    private val imageOptions: ImageOptions

    init {
        // Built once per holder because the corner radius comes from resources. For example, a
        // 7.5px dimension rounds to 8.
        imageOptions = ImageOptions(
            placeholderResId = R.drawable.canvas_shimmer_bg,
            size = ImageOptions.defaultSize,
            transformations = listOf(
                ImageTransform.RoundedCorner(
                    view.context.resources.getDimension(R.dimen.feed_thumbnail_corner_radius)
                        .roundToInt()
                )
            ),
        )
        // adapterPosition is read when the click happens, so a moved row reports its current
        // position. The adapter drops NO_POSITION.
        itemView.setOnClickListener { onItemClickListener(adapterPosition) }
    }

    override fun bind(data: FeedCategory) {
        // Loaded on every bind, so a recycled view swaps in the new URL.
        glideImageLoader.load(ivImage, data.imageUrl, imageOptions)

        textTitle.text = data.displayName
    }

    companion object {
        fun create(
            parent: ViewGroup,
            glideImageLoader: ImageLoader,
            onItemClickListener: (Int) -> Unit
        ): FeedCategoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_category, parent, false)
            return FeedCategoryViewHolder(view, glideImageLoader, onItemClickListener)
        }
    }
}
