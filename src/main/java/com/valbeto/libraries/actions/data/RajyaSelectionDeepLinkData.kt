/*
 * Describes the Rajya selection deeplink as a serializable key, with a URI template that has one
 * query placeholder for each of its three properties.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Because skippable and selectedRajyaId have defaults, kotlinx decoding fills in false and null
 * when those fields are missing from the input.
 */
@Serializable
data class RajyaSelectionDeepLinkData(
    val source: String,
    val skippable: Boolean = false,
    val selectedRajyaId: Long? = null
) : TypedSerializerKey<RajyaSelectionDeepLinkData>() {
    /** The state to choose on opening, under the name the state grid reads */
    val selectedId: Long? get() = selectedRajyaId

    override fun getSerializer(): KSerializer<RajyaSelectionDeepLinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://location/rajyaselection/?source={source}&skippable={skippable}&selectedRajyaId={selectedRajyaId}"
    }
}
