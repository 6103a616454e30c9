/*
 * Lets DiffUtil compare two tab lists: rows are the same tab when their ids match, and their
 * contents match only when every TabData field is equal, so a changed title or isSelected redraws
 * that tab.
 */
package app.tabs

import androidx.recyclerview.widget.DiffUtil

class TabDiffCallback<T>(
    private val oldList: List<TabData<T>>,
    private val newList: List<TabData<T>>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ) = oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ) = oldList[oldItemPosition] == newList[newItemPosition]
}
