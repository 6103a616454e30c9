/*
 * Turns a tapped banner into an ActionType for the caller to perform. When the banner has no
 * landing category, its action data becomes a deep-link intent; failing that, its URL becomes a
 * hyperlink; failing both, the result is NoActionData. When it does have a landing category,
 * repository lookups decide between selecting that category on the news feed home and opening a
 * standalone category deep link. Both deep links record screenInfo.current as their source, and
 * the work runs through SuspendUseCase on the given dispatcher.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.banner.domain.Banner
import com.valbeto.features.newsfeed.common.toHyperLink
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import app.actions.toDeepLinkAction
import app.deeplink6.DeepLinkUtils as DeepLinkIntentFactory
import kotlinx.coroutines.CoroutineDispatcher
import app.ui.base.ScreenInfo
import app.domain.usecase.SuspendUseCase

class NewsFeedHomeDeepLinkUseCase(
    dispatcher: CoroutineDispatcher,
    private val screenInfo: ScreenInfo,
    private val newsFeedRepository: NewsFeedRepository,
) : SuspendUseCase<Banner, ActionType>(dispatcher) {

    /**
     * True when the repository knows the category or treats it as the home category;
     * isHomeCategory is queried only when isCategoryExist returns false.
     */
    private suspend fun isValidActionForCategorySwitch(catId: Long) =
        if (newsFeedRepository.isCategoryExist(catId)) true
        else newsFeedRepository.isHomeCategory(catId)

    override suspend fun execute(input: Banner): ActionType {
        val landingCatId = input.landingCatId
        return when {
            landingCatId == null -> {
                val data = input.actionData
                val actionUrl = input.actionUrl
                val actionTarget = input.actionTarget
                when {
                    // Action data takes priority over the URL, so a banner with both yields an
                    // intent tagged with source "BANNER". Null or whitespace-only data falls
                    // through.
                    !data.isNullOrBlank() -> {
                        val intent = DeepLinkIntentFactory.internalJsonNavigationIntent(data, "BANNER")
                        ActionType.ActionIntent(intent)
                    }

                    // An UNKNOWN target suppresses the hyperlink even when a non-blank URL is
                    // present.
                    actionUrl.isNotBlank() && actionTarget != Banner.ActionTarget.UNKNOWN -> {
                        ActionType.ActionHyperlink(input.toHyperLink())
                    }

                    else -> ActionType.NoActionData
                }
            }

            // A known category is opened as a selection within the news feed home rather than as a
            // separate screen.
            isValidActionForCategorySwitch(landingCatId) -> {
                ActionType.ActionOpenable(
                    openable = toDeepLinkAction(
                        NewsFeedHomeDeepLinkData(
                            source = screenInfo.current,
                            landingCatId = landingCatId
                        ),
                    )
                )
            }

            else -> {
                // For any other category, the id is sent as a string, so a landing id of 42
                // becomes "42", and the remaining optional fields are null.
                ActionType.ActionOpenable(
                    openable = toDeepLinkAction(
                        NewsCategoryDeepLinkData(
                            landingCatId.toString(),
                            null,
                            null,
                            null,
                            screenInfo.current,
                            null,
                        )
                    )
                )
            }
        }
    }
}
