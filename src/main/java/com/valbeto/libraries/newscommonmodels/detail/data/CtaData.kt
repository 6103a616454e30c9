/*
 * Serializable pair of text and type strings, both required when decoding.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class CtaData(val text: String, val type: String) {
}
