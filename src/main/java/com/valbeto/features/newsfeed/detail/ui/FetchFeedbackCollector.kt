/*
 * Logs each feedback-question fetch result as it is collected. It does nothing else with the
 * value.
 */
package com.valbeto.features.newsfeed.detail.ui

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.network.result.Result
import util.toLogMessage

internal object FetchFeedbackCollector : FlowCollector<Result<Int>> {
    override suspend fun emit(value: Result<Int>) {
        // Skips building the log message when no logger is registered.
        if (Timber.treeCount > 0) {
            // priority 2: verbose
            Timber.tag("NewsDetailViewModel")
                .log(2, null as Throwable?, "feedbackQuestionFetchCallback = ${value.toLogMessage()}")
        }
    }
}
