/*
 * Passes news preview reads and writes for a story straight to the local data source. Reads are a
 * plain blocking call, while inserts suspend and must run inside a coroutine.
 */
package com.valbeto.libraries.newscommonmodels.detail.data.repository

import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource
import com.valbeto.libraries.newscommonmodels.models.NewsPreview

class NewsPreviewRepository(
    private val newsPreviewLocalDataSource: NewsPreviewLocalDataSource,
) {
    fun getNewsPreview(storyId: Long): NewsPreview? {
        return newsPreviewLocalDataSource.getNewsPreview(storyId)
    }

    suspend fun insertNewsPreview(newsPreview: NewsPreview) {
        newsPreviewLocalDataSource.insertNewsPreview(newsPreview)
    }
}
