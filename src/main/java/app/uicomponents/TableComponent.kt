package app.uicomponents

import com.valbeto.libraries.uicomponents.models.Column

/**
 * A single row of a table, made up of [Column]s.
 */
interface TableComponent {
    val rowIndex: Int
    val isHeader: Boolean
    val columns: List<Column>
    val id: String
}
