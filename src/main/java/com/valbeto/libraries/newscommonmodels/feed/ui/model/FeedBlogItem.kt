/*
 * Serializable blog entry holding a title and its creation time, whose Date is encoded through
 * DateSerializer.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import kotlinx.serialization.Serializable
import app.serialization.date.DateSerializer
import java.util.Date

@Serializable
data class FeedBlogItem(
    @Serializable(with = DateSerializer::class)
    val createdTime: Date,
    val title: String,
)
