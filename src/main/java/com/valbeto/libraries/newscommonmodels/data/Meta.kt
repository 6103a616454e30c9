/*
 * Serializable item metadata: actionType is read from the JSON key actionTypeV2, and androidUrl
 * defaults to null when absent.
 */
package com.valbeto.libraries.newscommonmodels.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val androidUrl: String? = null,
    @SerialName("actionTypeV2")
    val actionType: String,
    val viewType: String,
)
