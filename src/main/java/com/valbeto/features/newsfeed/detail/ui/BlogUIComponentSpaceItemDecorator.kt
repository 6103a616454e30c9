/*
 * Spaces the components of a live-blog entry (or of its highlights): a vertical gap between rows and a
 * horizontal inset on both sides of each.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BlogUIComponentSpaceItemDecorator(
    private val verticalSpace: Int,
    private val horizontalSpace: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = verticalSpace
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
    }
}
