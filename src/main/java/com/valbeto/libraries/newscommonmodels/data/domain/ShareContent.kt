/*
 * Holds the values a share action needs. The first four fields must be given but may be null, and
 * the rest default to null.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

data class ShareContent(
    val title: String?,
    val imageUrl: String?,
    val shareUrl: String?,
    val category: String?,
    val contentId: String? = null,
    val contentCategory: String? = null,
    val contentTitle: String? = null,
    val authorName: String? = null,
    val contentType: String? = null,
    val publishedDatetime: String? = null,
    val subSource: String? = null
)
