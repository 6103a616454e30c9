/*
 * Wraps NewsDetailDao for the detail screen. A story's cached entity is exposed as a Flow of a
 * nullable entity, entities are inserted, and a per-story flag records whether the metered paywall
 * prompt ran.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local

import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import kotlinx.coroutines.flow.Flow
import newsdetail.NewsDetailDao

class NewsDetailLocalDataSource(
    private val newsDetailDao: NewsDetailDao,
) {
    fun getNewsDetail(storyId: Long): Flow<NewsDetailEntity?> {
        return newsDetailDao.findByStoryId(storyId)
    }

    suspend fun insertNewsDetail(newsDetail: NewsDetailEntity) {
        newsDetailDao.insert(newsDetail)
    }

    suspend fun markMeteredPaywallPromptExecuted(storyId: Long, promptExecuted: Boolean) {
        newsDetailDao.updatePromptExecuted(storyId, promptExecuted)
    }
}
