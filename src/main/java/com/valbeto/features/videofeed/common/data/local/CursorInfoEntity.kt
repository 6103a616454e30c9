/*
 * Serializable paging state with fixed previous and next cursors, plus mutable flags that mark
 * when either end of the feed is reached.
 */
package com.valbeto.features.videofeed.common.data.local

import kotlinx.serialization.Serializable

@Serializable
data class CursorInfoEntity(
    val previousCursor: String?,
    val nextCursor: String?,
    var isEndReached: Boolean,
    var isStartReached: Boolean
)
