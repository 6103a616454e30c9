/*
 * Serializable two-value outcome, FAIL or SUCCESS, used by QrScanResult.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
enum class STATUS {
    FAIL,
    SUCCESS
}
