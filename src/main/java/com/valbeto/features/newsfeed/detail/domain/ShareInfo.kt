/*
 * Bundles the inputs for a share action: the image size, share type, source, optional news detail
 * and deep-link data.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import app.imageloader.Size as Size2

internal data class ShareInfo(
    val imageSize: Size2,
    val shareType: String,
    val source: String,
    val newsDetail: NewsDetail?,
    val newsDetailDeepLinkData: NewsDetailDeepLinkData,
)
