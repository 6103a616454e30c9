/*
 * Tells DiffUtil how an old table row list maps onto a new one. Rows are matched by equals, and a
 * matched pair counts as unchanged unless a column's layout type, its paragraph text, or the row's
 * sort or column-count setting differs.
 */
package app.decor

import androidx.recyclerview.widget.DiffUtil
import app.uicomponents.TableComponent
import com.valbeto.libraries.uicomponents.models.GroupedRow
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent

class RowDiffCallback(
    private val oldList: ArrayList<TableComponent>,
    private val newRows: List<TableComponent>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newRows.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldRow = oldList[oldItemPosition]
        val newRow = newRows[newItemPosition]
        // Rows are matched by equals, so areContentsTheSame only runs on pairs that equals has
        // already accepted.
        return oldRow == newRow
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldRow = oldList[oldItemPosition]
        val newRow = newRows[newItemPosition]

        // Each column pair must agree on layoutType (both null counts as equal) and, when both are
        // paragraphs, on text. isSortable and columnCount are compared for the rows themselves,
        // so two rows with no columns still differ when those settings differ.
        val isColumnsSame = oldRow.columns.size == newRow.columns.size &&
            oldRow.isSortable == newRow.isSortable && oldRow.columnCount == newRow.columnCount &&
            oldRow.columns.withIndex().all { (index, column) ->
                val oldData = column.data
                val newData = newRow.columns[index].data
                oldData?.layoutType == newData?.layoutType
                    && !(oldData is ParagraphUiComponent && newData is ParagraphUiComponent
                    && oldData.text != newData.text) && oldRow.isSortable == newRow.isSortable
                    && oldRow.columnCount == newRow.columnCount
            }
        if (!isColumnsSame) return false

        if (oldRow is GroupedRow && newRow is GroupedRow) {
            // child rows are walked but not compared
            if (oldRow.group.size != newRow.group.size) {
                oldRow.group.forEachIndexed { _, _ ->
                }
            }
        }
        return true
    }

}
