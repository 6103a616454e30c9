/*
 * Response with a required enabled flag and an optional msg that is null when absent; visible only
 * within this module.
 */
package com.valbeto.epaper.epaperedition.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentTimeDTO(
    @SerialName("enabled")
    val enabled: Boolean,
    @SerialName("msg")
    val msg: String? = null
)
