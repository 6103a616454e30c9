/*
 * Serializable divider whose height comes from the JSON key "heightAndroid" and is null when
 * absent.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Divider(
    @SerialName("heightAndroid")
    val height: Int? = null
)
