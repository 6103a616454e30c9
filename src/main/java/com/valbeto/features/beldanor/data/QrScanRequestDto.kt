/*
 * Serializable scan request holding one optional code URL, which is null when not given.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class QrScanRequestDto(val codeUrl: String? = null)
