/*
 * Maps each refresh trigger to a new detail fetch for the deep-linked id.
 */
package com.valbeto.features.newsfeed.detail.ui

import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber

/**
 * flatMapLatest cancels a running fetch when a new trigger arrives.
 */
internal suspend fun NewsDetailViewModel.fetchNewsDetailFlow() = refreshTrigger.flatMapLatest {
    if (Timber.treeCount > 0) {
        // priority 3: debug
        Timber.log(3, null as Throwable?, "DigiX: refreshTrigger $it")
    }
    fetchNewsDetailUseCase(newsDetailDeepLinkData.id.toLong())
}
