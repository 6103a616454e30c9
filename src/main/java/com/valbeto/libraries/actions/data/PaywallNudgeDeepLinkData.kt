/*
 * Holds the values for a paywall nudge deep link: a required source and header, plus optional
 * texts and content details. It is serializable with kotlinx.serialization, and it gives its
 * generated serializer and a link pattern to the TypedSerializerKey base.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only source and header lack defaults, so decoding input that omits any other field leaves it
 * null instead of failing.
 */
@Serializable
data class PaywallNudgeDeepLinkData(
    val source: String,
    val header: String,
    val subHead: String? = null,
    val premiumText: String? = null,
    val dismissText: String? = null,
    val contentType: String? = null,
    val contentId: Long? = null,
    val articleLockType: String? = null,
) : TypedSerializerKey<PaywallNudgeDeepLinkData>() {

    override fun getSerializer(): KSerializer<PaywallNudgeDeepLinkData> = serializer()

    // Deep link pattern; each {placeholder} names a field of this class.
    override fun getTypeName(): String =
        "exampleapp://newsfeed/detail/nudge/?source={source}&header={header}&subHead={subHead}&premiumText={premiumText}&dismissText={dismissText}&contentId={contentId}&contentType={contentType}&articleLockType={articleLockType}"
}
