/*
 * Serializable result with title, subtitle and cta text; isSuccess defaults to false and
 * qrResultAction is null when omitted.
 */
package com.valbeto.features.beldanor.domain

import com.valbeto.libraries.actions.data.QrResultAction
import kotlinx.serialization.Serializable

@Serializable
data class QrScanReward(
    val isSuccess: Boolean = false,
    val title: String,
    val subtitle : String,
    val cta: String,
    val qrResultAction: QrResultAction? = null,
)
