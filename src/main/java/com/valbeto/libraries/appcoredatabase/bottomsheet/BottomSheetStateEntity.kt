/*
 * Room table keeping a state value per bottom sheet id; equality, hashing and text form are
 * written by hand and use both id and state.
 */
package com.valbeto.libraries.appcoredatabase.bottomsheet

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bottom_sheet_state")
class BottomSheetStateEntity(
    @PrimaryKey
    @JvmField val id: String
) {
    /**
     * Has an initializer, so every instance built in Kotlin code starts at 1.
     */
    @JvmField var state: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetStateEntity) return false

        if (id != other.id) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Mixes the id hash with state using a multiplier of 31, covering the same fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + state
        return result
    }

    override fun toString(): String {
        return "BottomSheetStateEntity(id=$id, state=$state)"
    }
}
