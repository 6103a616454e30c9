/*
 * Holds one immutable snapshot of a news detail screen: the story's items plus optional category,
 * prompt, paywall stats, lock type and modification time.
 */
package com.valbeto.features.newsfeed.detail.ui

import com.valbeto.libraries.newscommonmodels.detail.data.Category
import com.valbeto.libraries.newscommonmodels.detail.data.Prompt
import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData
import java.util.Date

/**
 * Data-class equality compares every field, and copy() can change one field while keeping the
 * rest.
 */
data class NewsDetailUiData(
    val storyId: Long,
    val dataItems: List<DataItem>,
    val isPreviewData: Boolean,
    val category: Category?,
    val prompt: Prompt?,
    val promptExecuted: Boolean,
    val paywallStatsData: PaywallStatsData?,
    val articleLockType: String?,
    val lastModifiedTime: Date?
)
