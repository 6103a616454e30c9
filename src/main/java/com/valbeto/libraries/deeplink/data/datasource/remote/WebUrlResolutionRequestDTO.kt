/*
 * Request body carrying a single web URL to be resolved.
 */
package com.valbeto.libraries.deeplink.data.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class WebUrlResolutionRequestDTO(val url: String)
