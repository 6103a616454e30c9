/*
 * Payload holding the whole link as one string in completeUris.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class ImplicitPortUriData(val completeUris: String)
