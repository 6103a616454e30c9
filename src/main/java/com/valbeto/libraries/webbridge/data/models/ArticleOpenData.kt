/*
 * Serializable article-open payload where only storyId is required; the JSON key displayName fills
 * catDisplayName.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleOpenData(
    val storyId: String,
    val categoryId: String? = null,
    @SerialName("displayName") val catDisplayName: String? = null,
    val source: String? = null
)
