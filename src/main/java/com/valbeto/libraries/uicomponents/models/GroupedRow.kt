/*
 * A serializable table row that groups a list of single rows under one id and has a mutable
 * expanded flag. When written polymorphically, kotlinx.serialization tags it "grouped". Equality,
 * hashing and the text form cover all five constructor properties.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.TableComponent

@Serializable
@SerialName("grouped")
class GroupedRow(
    override val id: String,
    override val columns: List<Column>,
    override val isHeader: Boolean = false,
    val group: List<SingleRow>,
    var isExpanded: Boolean = false
) : TableComponent {
    /**
     * Always reports one column, whatever the size of columns.
     */
    override val columnCount: Int
        get() = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupedRow) return false

        if (id != other.id) return false
        if (columns != other.columns) return false
        if (isHeader != other.isHeader) return false
        if (group != other.group) return false
        // isExpanded is a var, so toggling it changes both equality and the hash code of the same
        // instance.
        if (isExpanded != other.isExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + (if (isHeader) 1 else 0)
        result = 31 * result + group.hashCode()
        result = 31 * result + (if (isExpanded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GroupedRow(id=$id, columns=$columns, isHeader=$isHeader, group=$group, isExpanded=$isExpanded)"
    }

}
