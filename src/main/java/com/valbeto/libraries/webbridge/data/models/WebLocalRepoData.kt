/*
 * Kotlinx-serializable key/value pair; key is required, value defaults to null.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.Serializable

@Serializable
data class WebLocalRepoData(val key: String, val value: String? = null)
