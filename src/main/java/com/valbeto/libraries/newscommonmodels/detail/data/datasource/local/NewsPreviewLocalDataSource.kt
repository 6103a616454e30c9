/*
 * Keeps news previews in memory, keyed by storyId: inserting stores one, and a later read by that
 * id returns it once.
 */
package com.valbeto.libraries.newscommonmodels.detail.data.datasource.local

import androidx.collection.LongSparseArray
import androidx.collection.set
import com.valbeto.libraries.newscommonmodels.models.NewsPreview

class NewsPreviewLocalDataSource {

    // A stored preview can be read only once: it is removed on retrieval.
    fun getNewsPreview(id: Long): NewsPreview? {
        return newsPreviews[id].also {
            newsPreviews.remove(id)
        }
    }
    suspend fun insertNewsPreview(newsPreview: NewsPreview) {
        // A second insert with the same storyId replaces the earlier preview.
        newsPreviews[newsPreview.storyId] = newsPreview
    }

    companion object {
        /**
         * In the companion object, so every instance shares one store.
         */
        private val newsPreviews = LongSparseArray<NewsPreview>()
    }

}
