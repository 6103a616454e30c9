/*
 * City deep link flags, each false when absent from input; an explicit null decodes as null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class CityExternalDeepLinkData(
    val skippable: Boolean? = false,
    val pageHeadEnable: Boolean? = false,
    val showAlertOnExitWithoutSave: Boolean? = false,
    val showLocationPermissionDialog: Boolean? = false,
)
