/*
 * Describes the QR scan deeplink as a serializable key with one source value, whose URI template
 * carries that value as a query placeholder.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class QrScannerDeeplinkData(
    val source: String
) : TypedSerializerKey<QrScannerDeeplinkData>() {
    /**
     * Hands back the kotlinx plugin-generated serializer for this exact class.
     */
    override fun getSerializer(): KSerializer<QrScannerDeeplinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://rewards/qr/scan/?source={source}"
    }
}
