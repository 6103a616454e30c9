/*
 * Serializable header whose title and slug are both optional and default to null.
 */
package com.valbeto.features.videofeed.common.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val title: String? = null,
    val slug: String? = null
)
