/*
 * Carries the source for the rewards QR info deep link, pairing it with its generated serializer
 * and URI template.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class QrInfoDeeplinkData(
    val source: String
) : TypedSerializerKey<QrInfoDeeplinkData>() {

    override fun getSerializer(): KSerializer<QrInfoDeeplinkData> = serializer()

    override fun getTypeName(): String = "dbapp://rewards/qr/info/?source={source}"
}
