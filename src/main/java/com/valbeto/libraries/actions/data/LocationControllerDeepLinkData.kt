/*
 * Holds the options for opening the location controller screen as a kotlinx-serializable value,
 * and pairs its generated serializer with a URI template whose brace placeholders name the
 * constructor properties.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

/**
 * Only source has no default, so decoding fails without it; omitted fields take their defaults,
 * and selectedId falls back to null.
 */
@Serializable
data class LocationControllerDeepLinkData(
    val source: String,
    val skippable: Boolean = false,
    val selectedId: Long? = null,
    val openCityIfRajyaSelected: Boolean = false,
    val showGdprConsent: Boolean = false,
) : TypedSerializerKey<LocationControllerDeepLinkData>() {

    override fun getSerializer(): KSerializer<LocationControllerDeepLinkData>
        = serializer()

    /**
     * Placeholder names match the properties exactly, so renaming a property means renaming its
     * placeholder.
     */
    override fun getTypeName(): String
        = "dbapp://location/locationcontroller/?" +
                "source={source}" +
                "&skippable={skippable}" +
                "&selectedId={selectedId}" +
                "&openCityIfRajyaSelected={openCityIfRajyaSelected}" +
                "&showGdprConsent={showGdprConsent}"
}
