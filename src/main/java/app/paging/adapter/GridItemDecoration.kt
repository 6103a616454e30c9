/*
 * Splits horizontal spacing across a fixed three-column grid so every item loses the same width,
 * and adds top spacing to every row but the first.
 */
package app.paging.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    val spanCount = 3
    val reversed = false


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (reversed) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and
            // column 2 gets 20 and 0, so each item loses 20.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
