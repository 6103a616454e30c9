/*
 * Sets up a list whose rows arrive page by page, with a footer row that follows the load state:
 * the list's own size does not follow its content, so rows that arrive or a footer that changes
 * don't lay the whole screen out again.
 */
package listui

import androidx.recyclerview.widget.RecyclerView

object PaginatedRecyclerView {
    @JvmStatic
    fun setUp(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)
    }
}
