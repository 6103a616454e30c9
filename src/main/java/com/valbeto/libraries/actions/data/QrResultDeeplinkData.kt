/*
 * Carries a QR result deep link's success flag, display texts and optional action payload, along
 * with its generated serializer and URI template.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class QrResultDeeplinkData(
    val source: String,
    val isSuccess: Boolean,
    val title: String,
    val subtitle: String,
    val cta: String,
    val actionJson: String? = null
) : TypedSerializerKey<QrResultDeeplinkData>() {

    override fun getSerializer(): KSerializer<QrResultDeeplinkData> = serializer()

    /**
     * Each braced placeholder matches a property name, and all of them are query parameters.
     */
    override fun getTypeName(): String =
        "dbapp://rewards/qr/result/?source={source}&isSuccess={isSuccess}&title={title}&subtitle={subtitle}&cta={cta}&actionJson={actionJson}"
}
