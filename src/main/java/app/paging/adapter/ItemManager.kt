/*
 * Keeps an ordered list of header or footer items, where only items whose hasExtraRow() is true
 * occupy a row. A row's raw index is its rank among those row-taking items. Each item's changes
 * are forwarded to onStateChanged with its raw index, so onStateChanged must be assigned before
 * any item changes state.
 */
package app.paging.adapter

import android.view.ViewGroup
import app.paging.adapter.Footer.StateChange

abstract class ItemManager(val items: List<Footer<*>>) {

    /**
     * A callback which will be notified when something in [items] is being changed.
     */
    lateinit var onStateChanged: (position: Int, changed: StateChange) -> Unit

    fun hasViewType(viewType: Int) = items.any { it.viewType == viewType }

    fun createViewHolder(parent: ViewGroup, viewType: Int) = items.first { it.viewType == viewType }.createViewHolder(parent)

    init {
        // The raw index counts the earlier items that take a row; for items A (row), B (none), C
        // (row), a change in C reports 1.
        items.forEachIndexed { index, item ->
            item.onStateChanged = {
                val rawIndex = items.subList(0, index).count { item -> item.hasExtraRow() }
                onStateChanged(rawIndex, it)
            }
        }
    }

    /**
     * Counts row-taking items and returns the item whose count equals index; an index past the
     * last row throws IllegalArgumentException.
     */
    fun findItem(index: Int): Footer<*> {

        var rawIndex = -1

        for (i in items.indices) {
            if (items[i].hasExtraRow())
                rawIndex++

            if (rawIndex == index) {
                return items[i]
            }

        }

        throw IllegalArgumentException()
    }

    val rawItemCount: Int
        get() = items.count { it.hasExtraRow() }

}
