/*
 * Describes the referral login controller deeplink as a serializable key with a single source
 * value, carried as a query placeholder in its URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ReferralLoginControllerDeeplinkData(
    val source: String
) : TypedSerializerKey<ReferralLoginControllerDeeplinkData>() {

    /**
     * Lets callers build the key without arguments by filling source with a fixed label.
     */
    constructor() : this(source = "Referral Bottomsheet")

    override fun getSerializer(): KSerializer<ReferralLoginControllerDeeplinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        return "dbapp://referral/logincontroller/?source={source}"
    }
}
