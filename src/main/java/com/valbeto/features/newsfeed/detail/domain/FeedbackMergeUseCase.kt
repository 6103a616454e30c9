/*
 * Inserts a feedback block into an article's detail UI list and returns a copy of the UI data
 * holding the new list, leaving the input list unchanged.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailUiData
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class FeedbackMergeUseCase(
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<FeedbackMergeUseCase.Params, NewsDetailUiData>(dispatcher) {

    override suspend fun execute(params: Params): NewsDetailUiData {
        val detailUiDataList = params.newsDetailUiData.dataItems
        // Returns -1 when there is no next-article title; for items [A, B, Next] the index is 2.
        val nextArticleIndex = detailUiDataList.indexOfFirst {
            it is DataItem.NextArticleTitleComponent
        }

        // The feedback block goes right before the next-article title, or at the end if there is none.
        val uiDataList = detailUiDataList.toMutableList()
        if (nextArticleIndex==-1){
            uiDataList.add(params.feedbackDataComponent)
        }else{
            // Inserting at that index shifts the title and everything after it down one place, so
            // [A, B, Next] becomes [A, B, Feedback, Next].
            uiDataList.add(nextArticleIndex, params.feedbackDataComponent)
        }

        return params.newsDetailUiData.copy(dataItems = uiDataList)
    }

    data class Params(
        val feedbackDataComponent: DataItem.FeedbackDataComponent,
        val newsDetailUiData: NewsDetailUiData,
    )
}
