/*
 * Maps each refresh trigger to a new detail fetch for the deep-linked id.
 */
package com.valbeto.features.newsfeed.detail.ui

import kotlinx.coroutines.flow.flatMapLatest
import logging.Logger

/**
 * flatMapLatest cancels a running fetch when a new trigger arrives.
 */
internal suspend fun NewsDetailViewModel.fetchNewsDetailFlow() = refreshTrigger.flatMapLatest {
    if (Logger.loggerCount() > 0) {
        // priority 3: debug
        Logger.log(3, null, "DigiX: refreshTrigger $it")
    }
    fetchNewsDetailUseCase(newsDetailDeepLinkData.id.toLong())
}
