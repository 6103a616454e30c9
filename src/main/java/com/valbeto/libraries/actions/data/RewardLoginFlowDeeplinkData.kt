/*
 * Carries the source, login-skip flag, action JSON and optional tracking event and login message
 * for a rewards deep link, pairing a URI template with its generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RewardLoginFlowDeeplinkData(
    val source: String,
    val skipLogin: Boolean,
    val actionJson: String,
    val trackingEvent: String? = null,
    val loginMessage: String? = null
) : TypedSerializerKey<RewardLoginFlowDeeplinkData>() {
    override fun getTypeName(): String {
        // Each brace placeholder names a constructor property; the last two properties default to
        // null.
        return "dbapp://rewards/controller/?source={source}&skipLogin={skipLogin}&actionJson={actionJson}&trackingEvent={trackingEvent}&loginMessage={loginMessage}"
    }

    override fun getSerializer(): KSerializer<RewardLoginFlowDeeplinkData> {
        return serializer()
    }
}
