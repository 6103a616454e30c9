/*
 * Chooses which screen a tapped feed category opens and returns it as an Openable. execute first
 * checks for meta: without meta it builds a category link, and with meta it branches on
 * actionType. Only the webView branch goes through getWebViewDeepLink, which branches again on
 * viewType. Every link is tagged with the source "Feed Section".
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import android.net.Uri
import app.deeplink6.Openable
import app.actions.toDeepLinkAction
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.actions.data.EpaperHomeDeepLinkData
import com.valbeto.libraries.actions.data.LocalNewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryGridDeepLinkData
import com.valbeto.libraries.actions.data.RalmetoNativeDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.actions.data.WebPartialDeepLinkData
import com.valbeto.libraries.newscommonmodels.data.Meta
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import kotlinx.coroutines.CoroutineDispatcher

class OpenCategoryFeedPageDeepLinkUseCase(
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<FeedCategory, Openable>(dispatcher) {

    /**
     * Encodes androidUrl with Uri.encode so it travels as one deep-link value, then builds a
     * partial web view that keeps the category name and passes true for "partView", or a full web
     * view with no name and false for "fullView"; any other viewType, null included, throws
     * IllegalStateException through error.
     */
    private fun getWebViewDeepLink(categoryName: String?, meta: Meta): Openable {
        val encodedUrl = Uri.encode(meta.androidUrl)
        val source = "Feed Section"
        val deepLinkOpenable =
            when (meta.viewType) {
                "partView" ->
                    WebPartialDeepLinkData(encodedUrl, source, categoryName, true).toDeepLinkAction()

                "fullView" ->
                    WebFullDeepLinkData(encodedUrl, source, null, false).toDeepLinkAction()

                else -> error("Cannot handle webView for ${meta.viewType}")
            }
        return deepLinkOpenable
    }

    override suspend fun execute(category: FeedCategory): Openable = when (val meta = category.meta) {
        null -> {
            // The id is compared as text, so only the id 12022 opens the local news category;
            // every other id opens the regular news category, with nameEn as both slug and last
            // argument.
            if ("12022" == category.id.toString()) {
                LocalNewsCategoryDeepLinkData(
                    category.id.toString(),
                    category.displayName,
                    category.nameEn,
                    "-2",
                    "Feed Section"
                ).toDeepLinkAction()
            } else {
                NewsCategoryDeepLinkData(
                    category.id.toString(),
                    category.displayName,
                    category.nameEn,
                    "-2",
                    "Feed Section",
                    category.nameEn
                ).toDeepLinkAction()
            }
        }

        else -> when (meta.actionType) {
            "local" -> EpaperHomeDeepLinkData("Feed Section").toDeepLinkAction()

            "categoryGridViewNative" -> NewsCategoryGridDeepLinkData(
                category.id.toString(),
                category.displayName,
                category.nameEn,
                "Feed Section",
            ).toDeepLinkAction()

            "webView" -> getWebViewDeepLink(category.displayName, meta)

            "ralmetoNative" -> {
                // ralmetoNative cannot work without androidUrl: checkNotNull throws
                // IllegalStateException naming the meta and category when it is missing.
                val url = checkNotNull(meta.androidUrl) {
                    "androidUrl should not be null in $meta , feed Category -> $category"
                }
                RalmetoNativeDeepLinkData(
                    category.displayName, url, category.nameEn,
                    "Feed Section"
                ).toDeepLinkAction()
            }

            else -> {
                // Any other actionType, null included, falls back to the same regular category
                // link as the no-meta case.
                NewsCategoryDeepLinkData(
                    category.id.toString(),
                    category.displayName,
                    category.nameEn,
                    "-2",
                    "Feed Section",
                    category.nameEn

                ).toDeepLinkAction()
            }
        }
    }
}
