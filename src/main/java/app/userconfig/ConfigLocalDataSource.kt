/*
 * Stores the user config and its flags, headers and tweaks as JSON strings in config preferences.
 * Reads prefer the separately saved list and fall back to the lists inside the full config when
 * that string is null or empty. activateUserConfig marks tweaks and headers for the current
 * session and writes all three lists back. The merge methods carry each saved session flag over to
 * incoming items of the same name before saving.
 */
package app.userconfig

import com.valbeto.libraries.core.userConfig.data.Config.Flag
import com.valbeto.libraries.core.userConfig.data.Config.Header
import com.valbeto.libraries.core.userConfig.data.Config.TweakDTO
import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import preferences.ConfigPreferences

class ConfigLocalDataSource(
    val configSharedPreferences: ConfigPreferences
) {

    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * The list stored under key (tweaks, headers or flags), sent at once and again after each
     * change of that key, until the collector stops.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getFlow(key: ConfigPreferences.ConfigKey): Flow<T> = when (key) {
        ConfigPreferences.ConfigKey.TWEAK_DATA -> callbackFlow { observeTweaks(this@ConfigLocalDataSource, key, this@ConfigLocalDataSource) }
        ConfigPreferences.ConfigKey.HEADER_DATA -> callbackFlow { ConfigHeaderFlow(this@ConfigLocalDataSource, key, this@ConfigLocalDataSource)(this) }
        ConfigPreferences.ConfigKey.FLAGS_DATA -> callbackFlow { ConfigFlagFlow(this@ConfigLocalDataSource, key, this@ConfigLocalDataSource)(this) }
        else -> emptyFlow()
    } as Flow<T>

    fun getUserConfig() = configSharedPreferences.userConfig?.let {
        json.decodeFromString(UserConfigResponseDTO.serializer(), it)
    }

    /**
     * After clearAllConfig the saved string is "[]", which is not empty, so this decodes to an
     * empty list instead of falling back to the full config.
     */
    fun getFlags(): List<Flag>? {
        return configSharedPreferences.flags?.takeIf { it.isNotEmpty() }?.let {
            json.decodeFromString(ListSerializer(Flag.serializer()), it)
        } ?: getUserConfig()?.flags
    }

    fun getHeaders(): List<Header>? {
        return configSharedPreferences.headers?.takeIf { it.isNotEmpty() }?.let {
            json.decodeFromString(ListSerializer(Header.serializer()), it)
        } ?: getUserConfig()?.headers
    }

    fun getTweaks(): List<TweakDTO>? {
        return configSharedPreferences.tweaks?.takeIf { it.isNotEmpty() }?.let {
            json.decodeFromString(ListSerializer(TweakDTO.serializer()), it)
        } ?: getUserConfig()?.tweaks
    }

    /**
     * Writing the lists back copies any values read from the full config into the separate keys,
     * so later reads stop falling back.
     */
    suspend fun activateUserConfig() {
        getTweaks()?.let { tweaks ->
            tweaks.forEach { it.shouldApplyInCurrentSession = true }.also {
                saveTweaks(ArrayList(tweaks))
            }
        }
        getHeaders()?.let { headers ->
            headers.forEach { it.shouldApplyInCurrentSession = true }.also {
                saveHeaders(ArrayList(headers))
            }
        }
        getFlags()?.let {
            saveFlags(ArrayList(it))
        }
    }

    suspend fun clearAllConfig() {
        saveTweaks(emptyList())
        saveHeaders(emptyList())
        saveFlags(emptyList())
        configSharedPreferences.userConfig = null
    }

    suspend fun saveFlags(data: List<Flag>) {
        configSharedPreferences.flags = json.encodeToString(
            ListSerializer(Flag.serializer()),
            data
        )
    }

    /**
     * singleOrNull gives null for zero or several name matches, keeping the incoming value; e.g.
     * saved "x" true with incoming "x" false leaves "x" true. Items in data are changed in place
     * before saving.
     */
    suspend fun mergeHeaders(data: List<Header>) {
        val savedData = getHeaders()
        data.forEach {
            it.shouldApplyInCurrentSession = savedData?.singleOrNull { header ->
                header.name == it.name
            }?.shouldApplyInCurrentSession ?: it.shouldApplyInCurrentSession
        }
        saveHeaders(data)
    }

    suspend fun saveHeaders(data: List<Header>) {
        configSharedPreferences.headers = json.encodeToString(
            ListSerializer(Header.serializer()),
            data
        )
    }

    suspend fun saveTweaks(data: List<TweakDTO>) {
        configSharedPreferences.tweaks = json.encodeToString(
            ListSerializer(TweakDTO.serializer()),
            data
        )
    }

    suspend fun mergeTweaks(data: List<TweakDTO>) {
        val savedData = getTweaks()
        data.forEach {
            it.shouldApplyInCurrentSession = savedData?.singleOrNull { tweak ->
                tweak.name == it.name
            }?.shouldApplyInCurrentSession ?: it.shouldApplyInCurrentSession
        }
        saveTweaks(data)
    }
}
