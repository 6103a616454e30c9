/*
 * Checks the order and positions of the change notices a header-and-footer paged adapter sends as
 * two headers are shown and hidden. A data observer records only inserts and removals. Each header
 * changes only through updateWith, and the adapter is never attached to a RecyclerView.
 */
package app.paging.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Header rows shown and hidden are reported to the list at their own positions */
@RunWith(RobolectricTestRunner::class)
class HeaderFooterPagedAdapterTest {
    /**
     * Starts with an empty value, so it is hidden until updateWith gives it text and hidden again
     * when the text is cleared. It never creates a view holder, because nothing here asks for
     * rows.
     */
    private class TextHeader(override val viewType: Int) : SimpleFooter<String>("") {
        override val isVisible get() = value.isNotEmpty()
        override fun createViewHolder(parent: ViewGroup): MessageViewHolder<String> = throw UnsupportedOperationException()
    }

    @Test
    fun headerRowsAreReportedAtTheirOwnPositions() {
        // Each header gets its own view type, and the list order (first, then second) fixes their
        // rows.
        val first = TextHeader(-2)
        val second = TextHeader(-3)
        val adapter = object : HeaderFooterPagedAdapter<String>(
            object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
                override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            },
            HeaderManager(listOf(first, second)),
            FooterManager(emptyList()),
        ) {
            override fun getViewType(position: Int) = 0
            override fun onCreateVH(parent: ViewGroup, viewType: Int): MessageViewHolder<*> = throw UnsupportedOperationException()
        }
        // Keeps only the start position of each change, so the assertion checks positions and not
        // counts.
        val seen = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { seen += "removed $positionStart" }
        })
        second.updateWith("Banner")
        first.updateWith("Prompt")
        second.updateWith("")
        // Trace: with the first header hidden, the second shows at 0. The first then shows at 0
        // and pushes the second to 1. Clearing the second removes row 1.
        assertEquals(listOf("inserted 0", "inserted 0", "removed 1"), seen)
    }
}
