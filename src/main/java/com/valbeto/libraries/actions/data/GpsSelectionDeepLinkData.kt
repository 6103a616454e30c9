/*
 * Holds the source and the toast flag of the GPS selection deep link, with its serializer and URI
 * template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GpsSelectionDeepLinkData(
    val source: String,
    val showNoAvailLocationToast: Boolean = false,
) : TypedSerializerKey<GpsSelectionDeepLinkData>() {

    override fun getSerializer(): KSerializer<GpsSelectionDeepLinkData>
        = serializer()

    override fun getTypeName(): String
        = "dbapp://location/gpsselection/?source={source}&showNoAvailLocationToast={showNoAvailLocationToast}"
}
