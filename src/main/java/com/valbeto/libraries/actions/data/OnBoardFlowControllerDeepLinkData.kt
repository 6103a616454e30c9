/*
 * Describes the onboarding-controller deep link: getSerializer returns the generated kotlinx
 * serializer and getTypeName a dbapp URI template whose braced placeholders match the source and
 * externalDeeplink properties.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class OnBoardFlowControllerDeepLinkData(
    val source: String,
    val externalDeeplink: String? = null
) : TypedSerializerKey<OnBoardFlowControllerDeepLinkData>() {
    override fun getSerializer(): KSerializer<OnBoardFlowControllerDeepLinkData> = serializer()
    override fun getTypeName(): String = "dbapp://onboard/controller/" +
            "?source={source}" +
            "&externalDeeplink={externalDeeplink}"
}
