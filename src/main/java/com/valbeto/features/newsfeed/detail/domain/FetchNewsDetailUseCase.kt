/*
 * Turns the detail repository's stream of results for one story id into NewsDetailInfo results,
 * showing a locally held preview while the full article loads. The preview is read once, when
 * execute is called, and its category color then overrides the article's own color in every later
 * emission. Success and SuccessAndLoading are mapped the same way: convert the detail, attach
 * Meta, index activity counts by story id, and look up counts for the article and each related
 * story. Loading becomes SuccessAndLoading built from the preview when one exists, and Error
 * passes through unchanged.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import com.valbeto.libraries.newscommonmodels.detail.data.Meta
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.ktx.toNewsFeedParsedDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class FetchNewsDetailUseCase(
    private val newsDetailRepository: NewsDetailRepository,
    private val newsPreviewRepository: NewsPreviewRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Long, NewsDetailInfo>(coroutineDispatcher) {
    override fun execute(parameters: Long): Flow<Result<NewsDetailInfo>> {
        // This runs when execute is called, not when the flow is collected, so a preview stored
        // after the call is not seen by this flow.
        val newsPreview = newsPreviewRepository.getNewsPreview(parameters)
        val previewSlugColor = newsPreview?.category?.color
        // The flag depends on whether a preview exists, not on whether its color is set. A preview
        // with no category color gives a null color even when the loaded article has one.
        val usePreviewSlugColor = newsPreview != null

        // Because getNewsDetail is called inside the flow block, the repository stream is only
        // requested once the returned flow is collected.
        return flow {
            emitAll(
                newsDetailRepository.getNewsDetail(parameters).map { result ->
                    when (result) {
                        is Result.Success -> {
                            val detail = result.data.toNewsDetail().apply {
                                // Data in this branch came from the repository result, so
                                // loadedFromCache is false.
                                meta = Meta(
                                    isFromPreview = false,
                                    slugColor = if (usePreviewSlugColor) {
                                        previewSlugColor
                                    } else {
                                        this.category?.color
                                    },
                                )
                            }
                            // associateBy keeps the last entry for a repeated storyId. With two
                            // entries for story 7 holding bookmark counts 3 and 5, story 7 maps to
                            // 5. Stories with no entry get null counts.
                            val activityCountsMap = result.data.activityCounts.associateBy(
                                keySelector = { it.storyId },
                                valueTransform = { ActivityCounts(it.bookmark) },
                            )

                            Result.Success(
                                NewsDetailInfo(
                                    newsDetail = detail,
                                    activityCounts = activityCountsMap[detail.storyId],
                                    relatedArticles = result.data.relatedArticles.map {
                                        it.toNewsFeedParsedDataModel(
                                            activityIds = activityCountsMap[it.storyId],
                                        )
                                    },
                                ),
                            )
                        }

                        is Result.SuccessAndLoading -> {
                            // Same mapping as the Success branch. Only the wrapper differs, so
                            // callers can tell that more data is still coming.
                            val detail = result.data.toNewsDetail().apply {
                                meta = Meta(
                                    isFromPreview = false,
                                    slugColor = if (usePreviewSlugColor) {
                                        previewSlugColor
                                    } else {
                                        this.category?.color
                                    },
                                )
                            }
                            val activityCountsMap = result.data.activityCounts.associateBy(
                                keySelector = { it.storyId },
                                valueTransform = { ActivityCounts(it.bookmark) },
                            )

                            Result.SuccessAndLoading(
                                NewsDetailInfo(
                                    newsDetail = detail,
                                    activityCounts = activityCountsMap[detail.storyId],
                                    relatedArticles = result.data.relatedArticles.map {
                                        it.toNewsFeedParsedDataModel(
                                            activityIds = activityCountsMap[it.storyId],
                                        )
                                    },
                                ),
                            )
                        }

                        is Result.Loading -> {
                            // With a preview, the loading state already shows content, marked
                            // loadedFromCache true. Related news stays empty until the repository
                            // delivers the detail.
                            if (newsPreview != null) {
                                Result.SuccessAndLoading(
                                    NewsDetailInfo(
                                        newsDetail = newsPreview.toNewsDetail().apply {
                                            meta = Meta(
                                                isFromPreview = true,
                                                slugColor = previewSlugColor,
                                            )
                                        },
                                        activityCounts = newsPreview.activityCounts,
                                        relatedArticles = emptyList(),
                                    ),
                                )
                            } else {
                                // Without a preview, the plain Loading result goes out unchanged.
                                result
                            }
                        }

                        is Result.Error -> {
                            // Errors pass through as they are, and the preview is not sent again
                            // in their place.
                            result
                        }
                    }
                },
            )
        }
    }
}
