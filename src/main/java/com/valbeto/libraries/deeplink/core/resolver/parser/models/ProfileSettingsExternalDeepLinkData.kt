/*
 * settingType has no default, so input that lacks it fails to decode.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileSettingsExternalDeepLinkData(
    val settingType: String,
)
