/*
 * Turns a ShareDataNews into the ShareData passed on for sharing, picking the image by a config
 * flag and building the message from headline, source URL and category.
 */
@file:JvmName("ShareDataNewsKt")

package com.valbeto.libraries.newscommonmodels.data

import config.getConfigValue
import app.support.DeepLinks
import notification.tracking.NotificationEvents
import app.share.ShareData

/**
 * Converts the current object to a Sharable data
 * @param imageUrlParam The image URL to be shared; when it is null or empty and the config flag is off,
 * the currently set imageUrl is used instead
 * @param textParam The text to be shared, defaults to the currently set title
 * @return A new ShareData object representing this object
 */
fun ShareDataNews.toSharableData(
    imageUrlParam: String? = null,
    textParam: String? = null
): ShareData {
    // Falls back to this.imageUrl only when the flag is false and the argument is null or empty.
    // For example, flag false with "" gives this.imageUrl, and flag true with null gives null.
    val imageUrl = if (!(getConfigValue(DeepLinks.shareSmartUrlKey) as Boolean) && imageUrlParam.isNullOrEmpty()) this.imageUrl else imageUrlParam
    // Only null falls back to title; an empty textParam is kept as it is.
    val text = textParam ?: this.title
    val deepUrl = this.sourceURL
    val categoryName = this.categoryName
    return ShareData(
        text = NotificationEvents.buildShareMessage(
            headLine = text, shareUrl = deepUrl, categoryName = categoryName
        ), imageUrl = imageUrl, null
    )
}
