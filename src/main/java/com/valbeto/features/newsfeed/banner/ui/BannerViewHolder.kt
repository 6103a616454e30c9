/*
 * Binds one Banner to an inflated item layout: it loads the banner's image with shared crop and
 * rounded-corner options, toggles the close icon and routes image and close taps to the supplied
 * callbacks. Instances are made through create, which inflates the binding for the parent.
 */
package com.valbeto.features.newsfeed.banner.ui

import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.banner.domain.Banner
import com.valbeto.features.newsfeed.databinding.ItemBannerBinding
import app.imageloader.GlideImageLoader as ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import kotlin.math.roundToInt
import image.transform.ImageTransform

class BannerViewHolder(
    private val binding: ItemBannerBinding,
    @JvmField val clickCallback: (banner: Banner) -> Unit,
    private val closeCallBack: (bannerId: String, trackingEvent: String) -> Unit
) : MessageViewHolder<Banner>(binding.root) {

    /**
     * Read once per holder and rounded to whole pixels for the rounded-corner transform.
     */
    private val thumbnailRadius = itemView.context.resources.getDimension(
        R.dimen.feed_thumbnail_corner_radius
    ).roundToInt()

    /**
     * Built once per holder and reused for every bind, so all banners share the placeholder, crop
     * and corner radius.
     */
    private val imageOptions: ImageOptions =
        ImageOptions(
            placeholderResId = R.drawable.ic_bhaskar_placeholder,
            transformations = listOf(
                ImageTransform.CenterCrop,
                ImageTransform.RoundedCorner(radius = thumbnailRadius)
            ),
            size = Size(512)
        )

    override fun bind(data: Banner) {
        ImageLoader.getInstance(itemView.context)
            .load(
                imageView = binding.imgBanner,
                url = data.imageUrl,
                options = imageOptions
            )
        // The close icon is shown unless the banner sets hideCross.
        binding.imgCross.isVisible = data.hideCross.not()
        // Listeners are replaced on each bind, so a recycled holder reports the banner it
        // currently shows.
        binding.imgBanner.setOnClickListener { clickCallback(data) }
        // The close callback gets only the banner's id and trackingEvent, not the whole Banner.
        binding.imgCross.setOnClickListener { closeCallBack(data.id, data.trackingEvent) }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            clickCallback: (banner: Banner) -> Unit,
            closeCallBack: (bannerId: String, trackingEvent: String) -> Unit
        ): BannerViewHolder {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            val binding = ItemBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerViewHolder(binding, clickCallback, closeCallBack)
        }
    }
}
