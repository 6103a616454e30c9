/*
 * Holds one news item's share details (text, links, category, image size and content metadata) as
 * an immutable value; the data class supplies equality and copy.
 */
package com.valbeto.libraries.newscommonmodels.data

import app.imageloader.Size as Size2

data class ShareDataNews(
    val title: String?,
    val sourceURL: String?,
    val imageUrl: String?,
    val categoryId: String?,
    val categoryName: String?,
    val categoryNameEn: String?,
    val categoryImg: String?,
    val imageSize: Size2,
    val shareType: String?,
    val source: String,
    val contentId: String?,
    val contentTitle: String?,
    val authorName: String?,
    val contentType: String?,
    val publishedDateTime: String?,
    val templateType: String?,
    val videoLength: Long? = 0,
    val videoTitle: String? = null,
    val subSource: String? = null,
    val modifiedTime: String? = null,
    val mediaId: String? = null,
)
