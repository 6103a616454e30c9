/*
 * Location-controller options; absent flags decode as false, while an explicit null stays null.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationControllerExternalDeepLinkData(
    val skippable: Boolean? = false,
    val openCityIfRajyaSelected: Boolean? = false
)
