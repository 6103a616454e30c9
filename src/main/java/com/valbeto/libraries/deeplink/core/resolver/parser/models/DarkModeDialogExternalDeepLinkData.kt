/*
 * Empty payload for the dark-mode dialog deep link. Because unit is never serialized, every
 * instance encodes to an empty object.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class DarkModeDialogExternalDeepLinkData(
    // Not part of the serialized form; the descriptor has no elements.
    @Transient
    val unit: Unit = Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DarkModeDialogExternalDeepLinkData) return false
        // unit is always the Unit singleton, so any two instances are equal.
        if (unit != other.unit) return false
        return true
    }

    override fun hashCode(): Int {
        // Every instance shares Unit's hash, which keeps hashCode consistent with equals.
        return unit.hashCode()
    }

    override fun toString(): String {
        return "DarkModeDialogExternalDeepLinkData(unit=$unit)"
    }
}
