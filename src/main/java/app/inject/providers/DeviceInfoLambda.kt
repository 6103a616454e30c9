/*
 * Reports whether the device looks rooted or emulated, along with its cache directory path, as
 * Base64-encoded JSON. Both checks run in sequence on the device data source's IO dispatcher, with
 * the root check first.
 */
package app.inject.providers

import android.util.Base64

import com.valbeto.libraries.webbridge.data.models.DeviceInfoData

import kotlinx.coroutines.withContext

suspend fun BaseBridgeLocalDataSource.getDeviceInfoData(): String {
    return withContext(defaultDispatcher) {
        val isRooted = withContext(deviceInfoDataSource.ioDispatcher) {
            deviceinfo.RootCheckCoroutine(deviceInfoDataSource)()
        }
        val isEmulator = withContext(deviceInfoDataSource.ioDispatcher) {
            deviceinfo.EmulatorCheckCoroutine(deviceInfoDataSource)()
        }
        val cacheDirPath = deviceInfoDataSource.getCacheDirPath()
        val deviceInfoData = DeviceInfoData(isRooted, isEmulator, cacheDirPath)
        val json = json.encodeToString(DeviceInfoData.serializer(), deviceInfoData)
        // Base64 of the UTF-8 encoded JSON
        val jsonStringByte = json.toByteArray()
        // Base64.DEFAULT wraps long output with line breaks, so readers of this string must
        // tolerate them.
        Base64.encodeToString(jsonStringByte, Base64.DEFAULT)
    }
    }
