/*
 * Stand-in for the ExpandableRecyclerView library's adapter (a GitHub-hosted library that no
 * registry here serves), with the members that the table's row adapter overrides and calls. It lays
 * the groups out as list rows, each expanded group followed by its children; a tap on a group row
 * expands or collapses it and tells onGroupExpandChanged. Group rows take the view type that
 * getChildType gives the group, its children the same type negated less one, so that the two
 * kinds never share a holder.
 */
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expandedGroups = HashSet<Int>()

    abstract fun getGroupCount(): Int

    abstract fun getChildrenCount(groupPosition: Int): Int

    open fun getChildType(groupPosition: Int): Int = 0

    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, payloads: List<Any>)

    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    open fun onGroupExpandChanged(holder: VH, groupPosition: Int, expanded: Boolean) {}

    fun isGroupExpanded(groupPosition: Int): Boolean = groupPosition in expandedGroups

    fun expandGroup(groupPosition: Int, anim: Boolean) = setExpanded(groupPosition, true)

    fun collapseGroup(groupPosition: Int, anim: Boolean) = setExpanded(groupPosition, false)

    private fun setExpanded(groupPosition: Int, expanded: Boolean) {
        val changed = if (expanded) expandedGroups.add(groupPosition) else expandedGroups.remove(groupPosition)
        if (changed) notifyDataSetChanged()
    }

    /** The group and, for a child row, the child index (-1 for the group's own row) at a list position */
    private fun locate(position: Int): Pair<Int, Int> {
        var remaining = position
        for (group in 0 until getGroupCount()) {
            if (remaining == 0) return group to -1
            remaining--
            if (isGroupExpanded(group)) {
                val children = getChildrenCount(group)
                if (remaining < children) return group to remaining
                remaining -= children
            }
        }
        throw IndexOutOfBoundsException("no row at $position")
    }

    override fun getItemCount(): Int =
        (0 until getGroupCount()).sumOf { 1 + if (isGroupExpanded(it)) getChildrenCount(it) else 0 }

    override fun getItemViewType(position: Int): Int {
        val (group, child) = locate(position)
        return if (child < 0) getChildType(group) else -getChildType(group) - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType >= 0) onCreateGroupViewHolder(parent, viewType) else onCreateChildViewHolder(parent, -viewType - 1)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position)
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child, payloads)
            return
        }
        onBindGroupViewHolder(holder, group, payloads)
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val tapped = locate(current).first
            if (getChildrenCount(tapped) == 0) return@setOnClickListener
            val expanded = !isGroupExpanded(tapped)
            setExpanded(tapped, expanded)
            onGroupExpandChanged(holder, tapped, expanded)
        }
    }
}
