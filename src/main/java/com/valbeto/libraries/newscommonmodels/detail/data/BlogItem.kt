/*
 * Serializable model of one blog entry: createdTime is decoded through DateSerializer and defaults
 * to null when absent, and each body element is decoded through ComponentSerializer.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import app.serialization.date.DateSerializer
import app.uicomponents.Component
import app.uicomponents.ComponentType
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class BlogItem(
    val blogId: Long,
    @Serializable(DateSerializer::class)
    val createdTime: Date? = null,
    val title: String,
    val accent: Boolean,
    val shareUrl: String,
    val data: List<@Serializable(ComponentType::class) Component>
)
