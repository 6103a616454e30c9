/*
 * Serializable holder for text at the feed's end, null by default.
 */
package com.valbeto.features.newsfeed.feed.ui.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsFeedEndData(val text: String? = null)
