/*
 * Login-flow options; missing fields decode as not skippable, with no login message.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginFlowControllerDeepLinkData(
    val skippable: Boolean = false,
    val loginMessage: String? = null
)
