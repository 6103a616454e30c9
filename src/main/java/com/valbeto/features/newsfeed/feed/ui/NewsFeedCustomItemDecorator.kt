/*
 * Reserves and paints bottom dividers under news feed rows by scaling one 1dp divider drawable by
 * a factor. getItemOffsets picks the gap from the row's view holder type and, for card-like rows,
 * from the view type of the next adapter item. onDraw repeats that choice for each visible child
 * and hands the factor to drawSeparator, which paints into the gap. Both paths cast the adapter to
 * NewsFeedAdapter, so it must be that type.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.newsfeed.header.BaseNewsFeedViewHolder
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.banner.ui.WidgetViewHolder
import com.valbeto.features.newsfeed.feed.ui.imagestory.ImageStoryGalleryViewHolder
import com.valbeto.features.newsfeed.feed.ui.videoimagegallery.VideoImageGalleryViewHolder
import app.velsavex.listeners.BaseCardViewHolder
import kotlin.math.roundToInt

class NewsFeedCustomItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once per decorator, and the non-null assertion throws at construction if the resource
     * cannot be resolved. Every factor multiplies its intrinsic height, so a 3px drawable gives
     * 6px item gaps and 24px section gaps.
     */
    private val feedItemDivider = AppCompatResources.getDrawable(context, R.drawable.divider_1dp)!!
    private val mBounds = Rect()

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        s: RecyclerView.State
    ) {
        if (parent.adapter == null) return
        val lastIndex = parent.getChildAdapterPosition(view)
        // NO_POSITION covers views whose adapter position is unknown, such as items being removed,
        // and these keep a zero offset.
        if (lastIndex != RecyclerView.NO_POSITION) {
            val hasDecoratedAdapterIndex = lastIndex + 1
            var bottomSpacing = 0

            // A null holder matches none of the type checks below, so bottomSpacing stays 0.
            val viewHolder = parent.findContainingViewHolder(view)
            val shouldLeaveEpoxyItemsOutOfDecoration = (
                    viewHolder is BaseNewsFeedViewHolder
                            || viewHolder is WidgetViewHolder
                            || viewHolder is VideoStoriesViewHolder
                            || viewHolder is NewsFeedPlaceHolder
                            || viewHolder is BaseCardViewHolder<*>
                            || viewHolder is EvtaNexViewHolder
                            || viewHolder is VideoImageGalleryViewHolder
                            || viewHolder is ImageStoryGalleryViewHolder
                    )

            if (shouldLeaveEpoxyItemsOutOfDecoration) {
                // Next item of view type 3 gets the wider section divider
                val shouldLeaveCupidaAdItemsOutOfDecorations =
                    hasDecoratedAdapterIndex < parent.adapter!!.itemCount
                            && (parent.adapter as NewsFeedAdapter).getItemViewType(hasDecoratedAdapterIndex) == 3

                // The index check stops the lookup from running past the last item, which falls
                // back to the item divider factor.
                bottomSpacing = if (shouldLeaveCupidaAdItemsOutOfDecorations)
                    (feedItemDivider.intrinsicHeight * NEWS_FEED_SECTION_DIVIDER_HEIGHT)
                else
                    (feedItemDivider.intrinsicHeight * NEWS_FEED_ITEM_DIVIDER_HEIGHT)

            } else if (viewHolder is SectionHeaderFeedItemViewHolder) {
                // toInt truncates the 0.5 factor, so a 1px drawable gives a 0px gap and a 3px
                // drawable gives a 1px gap.
                bottomSpacing = (feedItemDivider.intrinsicHeight * SECTION_HEADER_ITEM_DIVIDER_HEIGHT).toInt()
            }

            rect.bottom = bottomSpacing
        }
    }


    /**
     * onDraw paints before the children, so the divider sits beneath row content and shows only in
     * the gap that getItemOffsets left.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        if (parent.adapter == null) return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            var viewsActualIndex = parent.getChildAdapterPosition(view)
            if (viewsActualIndex != RecyclerView.NO_POSITION) {
                viewsActualIndex += 1

                // This is false for the last adapter item, which has no successor and so uses the
                // item divider factor.
                val isDecoratedAdapterIndex =
                    viewsActualIndex < parent.adapter!!.itemCount
                val viewHolder = parent.getChildViewHolder(view)

                val shouldLeaveEpoxyItemsOutOfDecoration = (
                        viewHolder is BaseNewsFeedViewHolder
                                || viewHolder is WidgetViewHolder
                                || viewHolder is VideoStoriesViewHolder
                                || viewHolder is NewsFeedPlaceHolder
                                || viewHolder is BaseCardViewHolder<*>
                                || viewHolder is EvtaNexViewHolder
                                || viewHolder is VideoImageGalleryViewHolder
                                || viewHolder is ImageStoryGalleryViewHolder
                        )

                if (shouldLeaveEpoxyItemsOutOfDecoration) {
                    // Adding the height of divider, chosen by the next item's view type
                    val dividerHeightFactor = if (isDecoratedAdapterIndex) {
                        val nextViewType =
                            (parent.adapter as NewsFeedAdapter).getItemViewType(viewsActualIndex)
                        when (nextViewType) {
                            3 -> NEWS_FEED_SECTION_DIVIDER_HEIGHT.toFloat()
                            // A factor of 0 makes top equal bottom in drawSeparator, so nothing
                            // visible is painted after rows that are followed by this view type.
                            9 -> 0F
                            else -> NEWS_FEED_ITEM_DIVIDER_HEIGHT.toFloat()
                        }
                    } else {
                        NEWS_FEED_ITEM_DIVIDER_HEIGHT.toFloat()
                    }

                    drawSeparator(
                        feedItemDivider,
                        view,
                        parent,
                        canvas,
                        dividerHeightFactor
                    )

                } else if (viewHolder is SectionHeaderFeedItemViewHolder) {
                    drawSeparator(
                        feedItemDivider,
                        view,
                        parent,
                        canvas,
                        SECTION_HEADER_ITEM_DIVIDER_HEIGHT
                    )
                }
            }
        }
    }

    /**
     * The band spans the RecyclerView's width minus its horizontal padding. Its height is the
     * intrinsic height times dividerHeight. For example, a bounds bottom of 400, translationY of
     * 2.4, a 3px drawable and factor 8 give bottom 402 and top 378.
     */
    private fun drawSeparator(
        drawable: Drawable,
        view: View,
        parent: RecyclerView,
        canvas: Canvas,
        dividerHeight: Float = 1.0F
    ): Drawable {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // These bounds include margins and all decoration insets, so the band's bottom lands at
        // the end of the reserved gap.
        parent.getDecoratedBoundsWithMargins(view, mBounds)
        // Adding translationY keeps the divider with the row while the row is animated or shifted.
        val bottom = mBounds.bottom + view.translationY.roundToInt()
        val top = bottom - (drawable.intrinsicHeight * dividerHeight).toInt()
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
        return drawable
    }

    /**
     * These are multipliers of the drawable's intrinsic height, and the 0.5 is applied before
     * truncation.
     */
    companion object {
        const val NEWS_FEED_ITEM_DIVIDER_HEIGHT = 2
        const val NEWS_FEED_SECTION_DIVIDER_HEIGHT = 8
        const val SECTION_HEADER_ITEM_DIVIDER_HEIGHT = 0.5f
    }
}
