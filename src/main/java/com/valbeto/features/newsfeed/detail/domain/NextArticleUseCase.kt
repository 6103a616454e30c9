/*
 * Builds the next-article feed items for a story detail screen by joining a live
 * subscription-status stream with the repository's next-articles stream for the given category and
 * story. The list is recomputed whenever either stream emits. Articles are picked by predicates
 * that compare each storyId with the current one. Each chosen article is parsed into a feed
 * component, and its free tag can be forced off for active premium users when a remote flag is on.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.features.newsfeed.detail.data.repository.NextArticleRepository
import com.valbeto.features.newsfeed.detail.data.repository.toNewsFeedParsedDataModel
import com.valbeto.features.newsfeed.detail.ui.DataItem
import app.date.DisplayDateFormatter
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.network.result.Result
import app.subscription.SubscriptionCommonRepository
import app.domain.usecase.FlowUseCase

internal class NextArticleUseCase(
    dispatcher: CoroutineDispatcher,
    private val displayDateFormatter: DisplayDateFormatter,
    private val nextArticleRepository: NextArticleRepository,
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
) : FlowUseCase<NextArticleUseCase.Params, List<DataItem.FeedDataComponent>>(dispatcher) {

    override fun execute(parameters: Params): Flow<Result<List<DataItem.FeedDataComponent>>> {
        // The flag is read once per execute call and captured before combining, so a later flag
        // change does not reach an already running flow.
        val digitalExperimentEnabled =
            FeatureRegistry.resolve(RemoteConfigFlag.HybDigitalPaywallFlag).toBoolean()
        val subscriptionStatusFlow =
            subscriptionCommonRepository.localDataSource.dao.observeSubscriptionStatus()
        val nextArticlesFlow = nextArticleRepository.getNextArticles(
            NextArticleRepository.NextArticleApiParams(parameters.catId, parameters.storyId),
        )
        // combine waits until both streams have emitted once, then re-runs this block on every new
        // value from either.
        return subscriptionStatusFlow.combine(nextArticlesFlow) { status, result ->
            val isPremiumUser =
                status?.subscriptionType == "PREMIUM" && status?.subscriptionStatus == "ACTIVE"
            // For example, with the flag on and status PREMIUM/ACTIVE the override is false; a
            // null status or a flag that is off gives null, which leaves the parsed tag untouched.
            val freeTagOverride = if (digitalExperimentEnabled && isPremiumUser) false else null
            result.mapOrError { data ->
                val articleSequence = data.asSequence()
                // Falls back to the second selection when the first one is empty.
                val feedDataItems = (
                    articleSequence.filter { it.feedInfo.nextArticleId != parameters.storyId }.take(1).toList()
                ).ifEmpty {
                    articleSequence.filter { it.feedInfo.nextArticleId != parameters.storyId }.toList()
                }.toList()
                feedDataItems.map {
                    val parsedModel = it.toNewsFeedParsedDataModel(displayDateFormatter)
                    freeTagOverride?.let { override -> parsedModel.showFreeTag = override }
                    DataItem.FeedDataComponent(parsedModel)
                }
            }
        }
    }

    data class Params(val catId: Long, val storyId: Long)
}
