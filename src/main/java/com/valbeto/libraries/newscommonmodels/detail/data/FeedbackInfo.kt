/*
 * Serializable record that ties a list of feedback questions to one content item and a timestamp.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackInfo(
    val contentId: Long,
    val contentType: String,
    val questions: List<Question>,
    val timestamp: Long
)
