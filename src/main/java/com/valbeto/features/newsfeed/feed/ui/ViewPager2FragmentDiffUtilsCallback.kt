/*
 * Compares two snapshots of a list for DiffUtil, passing item identity and content checks on to
 * subclass methods that work on the elements themselves. The position-based overrides look up each
 * element and return false instead of throwing when a position falls outside its list.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.recyclerview.widget.DiffUtil

abstract class ViewPager2FragmentDiffUtilsCallback<T>(
    private val oldDataList: List<T>,
    private val newDataList: List<T>,
) : DiffUtil.Callback() {
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    override fun getOldListSize(): Int {
        return oldDataList.size
    }

    override fun getNewListSize(): Int {
        return newDataList.size
    }

    /**
     * An out-of-range position counts as "not the same item" and does not throw.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = if (oldDataList.size > oldItemPosition) oldDataList[oldItemPosition]
        else return false
        val newItem = if (newDataList.size > newItemPosition) newDataList[newItemPosition]
        else return false
        return areItemsTheSame(oldItem, newItem)
    }

    /**
     * DiffUtil only asks this after areItemsTheSame returned true for the same pair. The bounds
     * checks are kept here anyway.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = if (oldDataList.size > oldItemPosition) oldDataList[oldItemPosition]
        else return false
        val newItem = if (newDataList.size > newItemPosition) newDataList[newItemPosition]
        else return false
        return areContentsTheSame(oldItem, newItem)
    }
}
