/*
 * Adds horizontal gaps to a row of items: double spacing before the first item and after the last,
 * and single spacing between items.
 */
package app.paging.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(@Px val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Views without an adapter position, such as ones being removed, get no offsets.
        if (parent.getChildAdapterPosition(view) == -1) return

        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.left = spacing * 2
                if (state.itemCount == 1) outRect.right = spacing * 2
            }
            // With spacing 8, the last item gets left 8 and right 16, while the middle items get
            // left 8 only.
            state.itemCount - 1 -> {
                outRect.left = spacing
                outRect.right = spacing * 2
            }
            else -> {
                outRect.left = spacing
            }
        }
    }
}
