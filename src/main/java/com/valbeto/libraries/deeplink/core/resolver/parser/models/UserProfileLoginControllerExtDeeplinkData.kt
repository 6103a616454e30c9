/*
 * Login-prompt deep-link payload; loginMessage stays null when the link omits it.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileLoginControllerExtDeeplinkData(
    val loginMessage: String? = null
)
