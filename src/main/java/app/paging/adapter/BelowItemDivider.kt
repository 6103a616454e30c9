/*
 * Reserves space under each chosen child and paints the divider into it, and both steps ask
 * shouldDecorateBelow about the same child so the offsets and the drawing agree.
 */
package app.paging.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws a horizontal divider below each view, following the view's vertical translation.
 * Override [shouldDecorateBelow] to choose which views get a divider.
 */
open class BelowItemDivider(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw instead of allocating a rect for each one.
     */
    private val mBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (shouldDecorateBelow(view, parent)) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        // Dividers span the parent's width inside its horizontal padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (shouldDecorateBelow(child, parent)) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding translationY keeps the divider under a view that is being animated; with
                // a bounds bottom of 200, translationY 10.4 and height 2, it spans 208 to 210.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    open fun shouldDecorateBelow(child: View, parent: RecyclerView): Boolean = true
}
