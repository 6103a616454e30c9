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
    ): Config() {
        val key: String get() = name
        val value: String get() = default
        val defaultValue: String get() = default
        val minVersion: Int get() = startVer
        val maxVersion: Int get() = endVer
        /** A tweak applies once it is activated for the current session */
        val enabled: Boolean get() = shouldApplyInCurrentSession
    }

    @Serializable
    data class Header(
        val name: String,
        val startVer: Int,
        val endVer: Int,
        val apis: List<String>,
        val value: String,
        @SerialName("currSess") var shouldApplyInCurrentSession: Boolean = false,
    ): Config() {
        val minVersion: Int get() = startVer
        val maxVersion: Int get() = endVer
        val enabled: Boolean get() = shouldApplyInCurrentSession
    }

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
    ): Config() {
        val enabled: Boolean get() = shouldApplyInCurrentSession
    }
}
