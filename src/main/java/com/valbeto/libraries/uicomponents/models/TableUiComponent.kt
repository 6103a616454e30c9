/*
 * Table model decoded under the "table" discriminator, holding a column count and optional rows
 * whose elements are decoded through TableRowType.
 */
package com.valbeto.libraries.uicomponents.models

import app.uicomponents.Component
import app.uicomponents.TableComponent
import app.uicomponents.TableRowType
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("table")
data class TableUiComponent(
    val col: Int,
    val rows: List<@Serializable(with = TableRowType::class) TableComponent>? = null,
) : Component {

    // Fixed layout type id of table components.
    override val layoutType: Int
        get() = 13

    /**
     * Always null for tables, unlike models that return their sub-type here.
     */
    override val maxWidth: Int?
        get() = null
}
