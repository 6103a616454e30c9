/*
 * Every field is an optional string defaulting to null, so any subset of keys decodes and absent
 * ones stay null.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.Serializable

@Serializable
data class WebArticleShareData(
    val title: String? = null,
    val storyUrl: String? = null,
    val imageUrl: String? = null,
    val categoryName: String? = null,
    val overrideTemplate: String? = null,
    val source: String? = null
)
