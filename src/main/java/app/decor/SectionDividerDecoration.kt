/*
 * Draws a divider strip above each RecyclerView row and reserves the same amount of space at the
 * row's top. getItemOffsets and onDraw both skip adapter positions 0 and 1, and both get the
 * height from getDividerHeight, so the gap they reserve and the strip they paint always match.
 * onDraw paints each divider so that it ends at the child's top edge, which places it inside the
 * reserved gap.
 */
package app.decor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    /**
     * Doubles the drawable's intrinsic height for view types above zero and uses it once for all
     * others, but only for a RowTableAdapter. Any other adapter, a missing adapter or a child
     * without an adapter position gives 0. For example, an intrinsic height of 1 with view type 3
     * gives 2, and with view type 0 gives 1.
     */
    private fun getDividerHeight(child: View, parent: RecyclerView): Int {
        val adapter = parent.adapter ?: return 0

        val position = parent.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) {
            return 0
        }

        val viewType = adapter.getItemViewType(position)

        return when (adapter) {
            is RowTableAdapter -> {
                if (viewType > 0){
                    2 * divider.intrinsicHeight
                } else {
                    1 * divider.intrinsicHeight
                }
            }
            else -> 0
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter ?: return
        val viewHolder = parent.getChildViewHolder(view)
        // The first two adapter positions get no divider
        val addDivider = viewHolder.adapterPosition > 1
        if(addDivider){
            outRect.top = getDividerHeight(view, parent)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)

            val addDivider =
                (parent.adapter != null) &&
                        (parent.getChildViewHolder(child).adapterPosition > 1)
            if(addDivider) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val bottom = child.top
                // Subtracting the same height that getItemOffsets reserved puts the strip exactly
                // inside that gap.
                val top = bottom - getDividerHeight(child, parent)
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    companion object
}
