/*
 * Kotlinx-serializable share payload of text, image URL, Android and iOS app packages and source,
 * each null when absent.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.Serializable

@Serializable
data class WebGenericShareData(
    val text: String? = null,
    val imageUrl: String? = null,
    // Android package name
    val androidAppPackage: String? = null,
    val iosAppPackage: String? = null,
    val source: String? = null,
)
