/*
 * Response body carrying only a stat string, empty when the key is absent.
 */
package com.valbeto.epaper.epaperedition.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class ApiSuccessResponse(
    val stat: String = ""
)
