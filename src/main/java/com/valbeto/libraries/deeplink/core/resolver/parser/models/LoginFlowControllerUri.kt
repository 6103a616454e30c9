/*
 * Models the login-flow deep link as a serializable DeepLinkUri whose optional data payload
 * defaults to null when absent.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name and deepLinkBaseUriType hold the same string, so both stay in step.
 */
@Serializable
@SerialName("bhaskar://login/")
data class LoginFlowControllerUri(
    val data: LoginFlowControllerDeepLinkData? = null,
) : DeepLinkUri {
    // Serialized with the payload, but left out of equals, hashCode and toString
    override val deepLinkBaseUriType: String = "bhaskar://login/"
}
