/*
 * Shows a table component as an expandable list inside the item. The first bind builds a
 * RowTableAdapter and wires it to the ExpandableRecyclerView. Every bind with rows replaces the
 * adapter's rows and restores which grouped rows are open from a set of row ids that the caller
 * owns. Row toggles are reported back through updateRowStateInSet.
 */
package app.ui.render

import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import app.decor.RowDiffCallback
import app.decor.RowTableAdapter
import app.decor.SectionDividerDecoration
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.GroupedRow
import com.valbeto.libraries.uicomponents.models.TableUiComponent
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView
import timber.log.Timber

class TableViewHolder<UC : TableUiComponent, VB : TableViewHolder.ViewBinding>(
  viewBinding: VB,
  expandedRowIds: LinkedHashSet<String>? = null,
  private val updateRowStateInSet: (String, Boolean) -> Unit
) : BaseUiComponentViewHolder<UC, VB>(viewBinding) {

  /**
   * This is the same set object as the constructor argument, seen read-only, so ids the caller
   * adds or removes later are visible on the next bind.
   */
  private val expandedRowIds: Set<String>? = expandedRowIds

  private val expandableRecyclerView: ExpandableRecyclerView = viewBinding.expandableRecyclerView

  private var adapter: RowTableAdapter? = null

  override fun bind(uiComponent: UC) {
    // Setup happens on the first bind, and the adapter is rebuilt whenever the bound component's
    // column count differs from the one it was built with.
    if (adapter?.columnCount != uiComponent.col) {
      val firstSetup = adapter == null
      adapter = RowTableAdapter(
        columnCount = uiComponent.col,
        updateRowStateInSet = updateRowStateInSet
      )

      expandableRecyclerView.apply {
        layoutManager = LinearLayoutManager(itemView.context)

        // Inside apply, the bare name adapter means the RecyclerView's property, so the holder's
        // field needs the qualified this.
        adapter = this@TableViewHolder.adapter
        if (firstSetup) {
          AppCompatResources.getDrawable(context, R.drawable.divider_half_dp)?.let {
            addItemDecoration(SectionDividerDecoration(it))
          }
        }
      }
      // Disables item animations, so the full reload and the restored group states appear at once.
      expandableRecyclerView.itemAnimator = null
    }


    uiComponent.rows?.let { newRows ->
      adapter?.apply {
        val diff = RowDiffCallback(tableRows, newRows)
        // Rows are replaced in the adapter's own list before the reload is signalled; a null rows
        // value leaves the old rows shown.
        tableRows.clear()
        tableRows.addAll(newRows)
        notifyDataSetChanged()

        // restore each group's expanded state from expandedRowIds
        expandedRowIds?.let {
          tableRows.forEachIndexed { i, row ->
            if (row is GroupedRow) {
              // Example: rows [plain, group a, group b] with the set {b} collapse index 1 and
              // expand index 2. Collapsing explicitly stops earlier state from staying, and a null
              // set restores nothing.
              if (expandedRowIds.contains(row.id)) {
                expandGroup(i, false)
              } else {
                collapseGroup(i, false)
              }
            }
          }
        }
      }
    }
  }

  /**
   * @see [layout/item_table_ui_component.xml]
   */
  data class ViewBinding(
    override val itemView: View,
    val expandableRecyclerView: ExpandableRecyclerView,
  ) : ViewBinding2

  companion object : ViewHolderFactory(R.layout.item_table_ui_component) {
    override fun createBinding(view: View): ViewBinding2 {
      return ViewBinding(
        view,
        view.findViewById(R.id.expandable_recycler_view),
      )
    }

    /**
     * No operation for updateRowStateInSet
     */
    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      return TableViewHolder<TableUiComponent, ViewBinding>(
        binding as ViewBinding,
        expandedRowIds = null,
        updateRowStateInSet = { rowId: String, toExpand: Boolean ->
          if (Timber.treeCount > 0) {
            // Only logs, and only when Timber reports an active count above zero.
            Timber.log(Log.VERBOSE, null as Throwable?, "No Operation for UpdateRowStateInSet  $rowId $toExpand")
          }
        },
      )
    }
  }
}
