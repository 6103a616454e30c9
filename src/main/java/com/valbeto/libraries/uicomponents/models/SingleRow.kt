/*
 * Serializable single table row tagged "single", holding an id, its columns and a header flag.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.TableComponent

@Serializable
@SerialName("single")
data class SingleRow(
    override val id: String,
    override val columns: List<Column>,
    override val isHeader: Boolean = false,
) : TableComponent {
    override val columnCount: Int get() = 0

    /**
     * isHeader defaults to false, so a row decoded without that field is never sortable.
     */
    override val isSortable: Boolean get() = isHeader
}
