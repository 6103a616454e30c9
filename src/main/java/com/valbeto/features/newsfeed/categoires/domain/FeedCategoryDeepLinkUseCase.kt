/*
 * Chooses where tapping a feed category leads. A category without meta opens its native news list.
 * One whose meta action type is webView opens a web page, full or partial according to the meta
 * view type. Any other action type or view type throws IllegalStateException, so callers must be
 * ready for execute to fail.
 */
package com.valbeto.features.newsfeed.categoires.domain

import android.net.Uri
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.actions.data.WebPartialDeepLinkData
import com.valbeto.libraries.newscommonmodels.data.Meta
import kotlinx.coroutines.CoroutineDispatcher

class FeedCategoryDeepLinkUseCase(
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<FeedCategoryData, Deeplink>(dispatcher) {

    private fun getWebViewDeepLink(
        categoryLabel: String,
        meta: Meta,
        source: String
    ): Deeplink {
        // The Android URL is percent-encoded with Uri.encode before it goes into either web deep
        // link.
        val encodedUrl = Uri.encode(meta.androidUrl)
        return when (meta.viewType) {
            "fullView" -> {
                val deeplinkData = WebFullDeepLinkData(
                    encodedUrl,
                    source,
                    null,
                    false
                )
                Deeplink.WebComponentFull(deeplinkData = deeplinkData)
            }

            "partView" -> {
                // Only the partial view receives the category label; the full view passes null in
                // that slot.
                val deeplinkData = WebPartialDeepLinkData(
                    encodedUrl,
                    source,
                    categoryLabel,
                    false
                )
                Deeplink.WebComponentPartial(deeplinkData = deeplinkData)
            }

            else -> {
                throw IllegalStateException("Cannot handle webView for ${meta.viewType}")
            }
        }
    }

    override suspend fun execute(parameters: FeedCategoryData): Deeplink {
        return when (val meta = parameters.feedCategory.meta) {
            null -> {
                // Category id and position are turned into strings for the deep link data; for
                // example, position 2 becomes "2".
                val deepLinkData = NewsCategoryDeepLinkData(
                    catId = parameters.feedCategory.id.toString(),
                    catDisplayName = parameters.feedCategory.displayName,
                    catEngName = parameters.feedCategory.nameEn,
                    position = parameters.position.toString(),
                    source = parameters.source
                )
                Deeplink.CategoryNewsList(deeplinkData = deepLinkData)
            }

            else -> {
                // When meta is present, only the webView action type is handled.
                when (meta.actionType) {
                    "webView" -> {
                        getWebViewDeepLink(
                            parameters.feedCategory.displayName,
                            meta,
                            parameters.source
                        )
                    }

                    else -> {
                        throw IllegalStateException("Cannot handle ${meta.actionType}")
                    }
                }
            }
        }
    }

}
