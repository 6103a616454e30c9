/*
 * Holds the options for the login flow controller as a kotlinx-serializable value, and pairs its
 * generated serializer with a URI template whose placeholders name each constructor property.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

/**
 * Unlike LoginDeepLinkData, skippable defaults to false here, so decoding needs only source.
 */
@Serializable
data class LoginFlowControllerDeepLinkData(
    val source: String,
    val skippable: Boolean = false,
    val loginMessage: String? = null,
    val allowEditProfile: Boolean = false,
    val skipReferralValidationWM: Boolean = false,
) : TypedSerializerKey<LoginFlowControllerDeepLinkData>() {

    override fun getSerializer(): KSerializer<LoginFlowControllerDeepLinkData>
        = serializer()

    /**
     * This template uses the login path, where LoginDeepLinkData uses logininternal, and adds
     * skipReferralValidationWM.
     */
    override fun getTypeName(): String
        = "dbapp://login/?" +
                "source={source}" +
                "&skippable={skippable}" +
                "&loginMessage={loginMessage}" +
                "&allowEditProfile={allowEditProfile}" +
                "&skipReferralValidationWM={skipReferralValidationWM}"
}
