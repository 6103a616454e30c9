/*
 * Builds a UserConfigResponseDTO from three optional lists, putting an empty list in place of any
 * null, so the result never holds a null list.
 */
package app.userconfig

import com.valbeto.libraries.core.userConfig.data.Config
import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO

class ConfigDataCombiner {
    fun combine(
        interestsData: List<Config.TweakDTO>?,
        headersData: List<Config.Header>?,
        flagsData: List<Config.Flag>?,
    ): UserConfigResponseDTO = UserConfigResponseDTO(
        tweaks = interestsData ?: listOf(),
        headers = headersData ?: listOf(),
        flags = flagsData ?: listOf(),
    )
}
