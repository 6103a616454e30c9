/*
 * Carries one category's enable flag together with the scope and prefetch callback to use.
 */
package com.valbeto.features.newsfeed.feed.domain

import kotlinx.coroutines.CoroutineScope

data class AutoRefreshEnableData(
    val initiatePreFetch: (Boolean) -> Unit,
    val viewModelScope: CoroutineScope,
    val enable: Boolean,
    val catId: Long
)
