/*
 * Serializable payload for the data field of a rajya selection deep link.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

/**
 * A missing skippable key decodes as false, but an explicit null stays null.
 */
@Serializable
data class RajyaExternalDeepLinkData(val skippable: Boolean? = false)
