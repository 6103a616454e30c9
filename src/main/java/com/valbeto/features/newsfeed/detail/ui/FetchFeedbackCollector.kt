/*
 * Logs each feedback-question fetch result as it is collected. It does nothing else with the
 * value.
 */
package com.valbeto.features.newsfeed.detail.ui

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.network.result.Result
import util.toLogMessage

internal object FetchFeedbackCollector : FlowCollector<Result<Int>> {
    override suspend fun emit(value: Result<Int>) {
        // Skips building the log message when no logger is registered.
        if (Logger.loggerCount() > 0) {
            // priority 2: verbose
            Logger.tag("NewsDetailViewModel")
                .log(2, null, "feedbackQuestionFetchCallback = ${value.toLogMessage()}")
        }
    }
}
