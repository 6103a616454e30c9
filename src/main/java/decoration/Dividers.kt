/*
 * Puts a thin divider between the rows of a vertical list.
 */
package decoration

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun addDivider(recyclerView: RecyclerView) =
    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
