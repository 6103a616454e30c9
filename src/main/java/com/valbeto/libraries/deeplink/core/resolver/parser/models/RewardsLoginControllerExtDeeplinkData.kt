/*
 * Holds rewards-controller parameters from a deep link; actionJson has no default, so input
 * without it fails to decode.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardsLoginControllerExtDeeplinkData(
    val skipLogin: Boolean = true,
    val actionJson: String,
    val trackingEvent: String? = null,
    val loginMessage: String? = null,
)
