/*
 * Holds the device's rooted and emulator flags and its cache directory path as a serializable
 * value, with cacheDir written under the JSON key cachePath.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Represents device-specific information.
 *
 * @property isRooted A boolean indicating if the device is rooted (modified to gain privileged access).
 * @property isEmulator A boolean indicating if the application is running on an emulator.
 * @property cacheDir The path to the application's cache directory.
 */
data class DeviceInfoData(
    val isRooted: Boolean,
    val isEmulator: Boolean,
    @SerialName("cachePath")
    val cacheDir: String,
) {
    /**
     * Labels the path appCacheDirPath, which matches neither the property name nor its cachePath
     * JSON key.
     */
    override fun toString(): String {
        return "DeviceInfoData(isRooted=$isRooted, isEmulator=$isEmulator, appCacheDirPath=$cacheDir)"
    }
}
