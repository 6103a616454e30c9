/*
 * Describes the referral reward start deeplink as a serializable key holding a source and a
 * force-show flag, both named as query placeholders in its URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * If fallbackForceShow is missing from the input, kotlinx decoding sets it to false.
 */
@Serializable
data class ReferralRewardProcessInitDeeplinkData(
    val source: String,
    val fallbackForceShow: Boolean = false
) : TypedSerializerKey<ReferralRewardProcessInitDeeplinkData>() {
    override fun getSerializer(): KSerializer<ReferralRewardProcessInitDeeplinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://referral/?source={source}&fallbackForceShow={fallbackForceShow}"
    }
}
