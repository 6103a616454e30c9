package app.uicomponents

import com.valbeto.libraries.uicomponents.models.Column

/**
 * A single row of a table, made up of [Column]s.
 */
interface TableComponent {
    val isHeader: Boolean
    val isSortable: Boolean get() = isHeader
    val columnCount: Int
    val columns: List<Column>
    val id: String
}
