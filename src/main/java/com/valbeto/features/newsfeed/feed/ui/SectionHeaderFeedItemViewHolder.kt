/*
 * Renders a feed section header with the category image, its display name and an optional show-all
 * button whose outline and text take the category color. A tap on that button is sent as a
 * ShowAllNewsItemClicked message through the adapter callback. The theme accent color, corner
 * radius, stroke width and image options are computed once per holder and reused on every bind.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.SectionHeaderFeedItemLayoutBinding
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.newscommonmodels.feed.ui.model.SectionHeaderData
import common.DEFAULT_IMAGE_SIZE
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.util.AppUtils.resolveThemeColor
import image.transform.ImageTransform
import kotlin.math.roundToInt

internal class SectionHeaderFeedItemViewHolder internal constructor(
    private val binding: SectionHeaderFeedItemLayoutBinding,
    adapterMessageCallback: MessageCallback,
) : MessageViewHolder<SectionHeaderData>(binding.root, adapterMessageCallback) {

    /**
     * Fallback color for categories that carry no color string, resolved from the theme's
     * colorAccent.
     */
    private val defaultSlugColor: HexColor =
        resolveThemeColor(R.attr.colorAccent, binding.root.context).let(HexColor::fromColorInt)
    private val thumbnailRadius = binding.root.resources
        .getDimension(R.dimen.feed_thumbnail_corner_radius).roundToInt()

    /**
     * The width of the stroke.
     */
    private val strokeWidth: Int = binding.root.resources
        .getDimension(R.dimen.stroke_width).roundToInt()

    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        errorResId = R.drawable.ic_default_section_icon,
        transformations = listOf(ImageTransform.RoundedCorner(thumbnailRadius)),
        size = DEFAULT_IMAGE_SIZE
    )

    init {
        binding.showAllNewsBtn.setOnClickListener {
            sendMessage(ShowAllNewsItemClicked)
        }
    }

    override fun bind(data: SectionHeaderData) {

        // A null color string stays null here. The fallback is chosen at each place the color is
        // applied.
        val color = data.category.color
            ?.run{ HexColor(this) }

        GlideImageLoader.getInstance(binding.root.context)
            .load(binding.sectionImg, data.category.img, imageOptions)

        binding.sectionHeader.text = data.category.displayName

        if(data.isShowLocalCatLink) {
            // mutate() gives this button its own drawable state, so changing the stroke does not
            // affect other views that load the same resource. The cast throws if the resource is
            // not a GradientDrawable. If getDrawable returns null, the background is set to null.
            val gd = AppCompatResources
                .getDrawable(binding.root.context, R.drawable.action_box_drawable)
                ?.mutate()
                ?.let { it as GradientDrawable }

            // Change stroke color
            gd?.setStroke(strokeWidth,
                color?.colorInt ?: defaultSlugColor.colorInt
            )

            // Apply change
            binding.showAllNewsBtn.background = gd
            binding.showAllNewsBtn
                .setTextColor(color?.colorInt ?: defaultSlugColor.colorInt)
        }

        // Visibility is set on every bind, so a recycled holder that showed the button hides it
        // again for data that turns it off. The styling from a previous bind is left unchanged in
        // that case.
        binding.showAllNewsBtn.visibility = if (data.isShowLocalCatLink) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            adapterMessageCallback: MessageCallback,
        ): SectionHeaderFeedItemViewHolder {
            // Inflated without attaching to the parent, because RecyclerView attaches the holder's
            // view itself.
            val binding = SectionHeaderFeedItemLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return SectionHeaderFeedItemViewHolder(
                binding = binding,
                adapterMessageCallback = adapterMessageCallback,
            )
        }
    }

    object ShowAllNewsItemClicked: AdapterMessage<SectionHeaderData>
}
