/*
 * Models three kinds of per-user config entries decoded with kotlinx.serialization: version-ranged
 * tweaks holding a default string, version-ranged headers bound to API names, and boolean flags.
 */
package com.valbeto.libraries.core.userConfig.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class Config {
    @Serializable
    data class TweakDTO(
        val name: String,
        val startVer: Int,
        val endVer: Int,
        @SerialName("default") val default: String,
        @SerialName("currSess") var shouldApplyInCurrentSession: Boolean = false,
    ): Config()

    @Serializable
    data class Header(
        val name: String,
        val startVer: Int,
        val endVer: Int,
        val apis: List<String>,
        val value: String,
        @SerialName("currSess") var shouldApplyInCurrentSession: Boolean = false,
    ): Config()

    /**
     * Unlike the other two types, the currSess field here is read-only; metadata decodes to null
     * when absent.
     */
    @Serializable
    data class Flag(
        val name: String,
        val value: Boolean,
        @SerialName("currSess")val shouldApplyInCurrentSession: Boolean = false,
        val metadata: String? = null
    ): Config()
}
