/*
 * Renders one live-blog update: a time and date header, a title, a bullet and vertical line, a
 * share icon, and a nested list of the update's UI components. Colours and tint filters are
 * resolved from resources once per holder and reused on every bind. bind sets each varying
 * property in both branches of every condition, so a recycled holder never keeps the previous
 * item's time, margin, tint or background. The share click is read from bindingAdapterPosition
 * when tapped, not captured at bind, so the reported position follows later moves in the list.
 */
package com.valbeto.features.newsfeed.detail.ui.liveblog

import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemBlogContainerBinding
import com.valbeto.features.newsfeed.detail.ui.BlogUIComponentSpaceItemDecorator
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import dimens.dpToPx
import app.device.MarathiDateFormatter
import app.uicomponents.MediaComponent
import app.webview.AndroidWebInterface

internal class BlogItemViewHolder(
    private val binding: ItemBlogContainerBinding,
    adapterMessageCallback: MessageCallback,
    mediaShareClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
    mediaClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
    retryCallback: () -> Unit,
    linkClickHandler: (HyperlinkMarkup) -> Unit,
    iAndroidWebInterface: AndroidWebInterface,
    private val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
    internal val blogShareClickListener: (position: Int) -> Unit
) : MessageViewHolder<DataItem.BlogComponent>(binding.root, adapterMessageCallback) {
    private var transparentColor: Int = Color.TRANSPARENT

    /**
     * Background for updates whose accent flag is set; looked up once here instead of on every
     * bind.
     */
    private val accentColor: Int =
        ContextCompat.getColor(binding.root.context, R.color.color_secondary_12)

    private val liveTintColor: Int = ContextCompat.getColor(binding.root.context, R.color.red_500)
    /**
     * SRC_ATOP paints the colour only over the bullet's opaque pixels, so the icon keeps its shape
     * and turns red for live updates.
     */
    private val liveTintColorFilter: PorterDuffColorFilter =
        PorterDuffColorFilter(liveTintColor, PorterDuff.Mode.SRC_ATOP)

    private val notLiveTintColor: Int = ContextCompat.getColor(binding.root.context, R.color.grey_400)
    /**
     * Same tinting in grey for updates that are not live; both filters are built once and swapped
     * by reference in bind.
     */
    private val notLiveTintColorFilter: PorterDuffColorFilter =
        PorterDuffColorFilter(notLiveTintColor, PorterDuff.Mode.SRC_ATOP)

    /**
     * One inner adapter per holder, built with the shared callbacks; bind only replaces its list.
     */
    private val componentAdapter = MyComponentAdapter(
        mediaShareClickListener,
        mediaClickListener,
        retryCallback,
        linkClickHandler,
        iAndroidWebInterface,
    )

    /**
     * Runs once per holder, so the decoration is not added again on rebinds.
     */
    init {
        with(binding.rvBlogTemplate) {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = componentAdapter
            addItemDecoration(BlogUIComponentSpaceItemDecorator(dpToPx(12), 0))
        }
        binding.ivShare.setOnClickListener {
            // The position is read at click time and may be RecyclerView.NO_POSITION if the holder
            // is no longer bound to an adapter item.
            blogShareClickListener.invoke(bindingAdapterPosition)
        }
    }

    override fun bind(data: DataItem.BlogComponent) {
        val relativeFormattedTime = data.blogUiData.relativeFormattedTime
        // A null time clears both fields so a recycled row shows no stale text. A non-null time
        // with a null date shows only the time.
        if (relativeFormattedTime == null) {
            binding.textViewTime.text = ""
            binding.textViewDate.text = ""
        } else {
            binding.textViewTime.text = relativeFormattedTime.time
            binding.textViewDate.text = relativeFormattedTime.date ?: ""
        }
        binding.textViewTitle.text = data.blogUiData.blogItem.title

        // The params object is changed in place, and the cast requires ivLine to sit directly
        // inside a ConstraintLayout.
        val layoutParams = binding.ivLine.layoutParams as ConstraintLayout.LayoutParams
        if (data.blogUiData.isFirstBlogUpdate) {
            // Converts 20dp to pixels using the screen density, for example 20 × 2.75 = 55px;
            // toInt truncates any fraction.
            val topMarginPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, binding.root.resources.displayMetrics
            ).toInt()

            layoutParams.topMargin = topMarginPixels
        } else {
            // Resetting to 0 also removes the 20dp margin left by a recycled first-update row.
            layoutParams.topMargin = 0
        }

        // Bullet tint and time colour always switch together, red for live updates and grey for
        // the rest.
        if (data.blogUiData.isLive) {
            binding.ivBullet.colorFilter = liveTintColorFilter
            binding.textViewTime.setTextColor(liveTintColor)
        } else {
            binding.ivBullet.colorFilter = notLiveTintColorFilter
            binding.textViewTime.setTextColor(notLiveTintColor)
        }
        componentAdapter.submitList(data.blogUiData.uiComponents)

        // The else branch is needed so an accented row that gets recycled does not pass its
        // background to an unaccented item.
        if (data.blogUiData.blogItem.accent) {
            binding.blogContainer.setBackgroundColor(accentColor)
        } else {
            binding.blogContainer.setBackgroundColor(transparentColor)
        }
    }


    companion object {
        fun from(
            parent: ViewGroup,
            adapterMessageCallback: MessageCallback,
            mediaShareClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
            mediaClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
            retryCallback: () -> Unit,
            linkClickHandler: (HyperlinkMarkup) -> Unit,
            iAndroidWebInterface: AndroidWebInterface,
            feedBlogRelativeTimeFormatter: MarathiDateFormatter,
            blogShareClickListener: (position: Int) -> Unit,
        ): BlogItemViewHolder {
            val binding = ItemBlogContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BlogItemViewHolder(
                binding,
                adapterMessageCallback,
                mediaShareClickListener,
                mediaClickListener,
                retryCallback,
                linkClickHandler,
                iAndroidWebInterface,
                feedBlogRelativeTimeFormatter,
                blogShareClickListener
            )
        }
    }
}
