/*
 * Turns a category-open request into a deep-link action string and runs on the dispatcher passed
 * to SuspendUseCase. The sports category id gets a local-news deep link. Every other id gets a
 * news-category link with a trailing null argument. Both branches pass the same id, name, display
 * name and the fixed "-2" and "Web" values.
 */
package app.tracking

import com.valbeto.libraries.actions.data.LocalNewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.webbridge.data.models.CategoryOpenData
import app.support.DeepLinks
import app.deeplink6.Openable
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

internal class CategoryOpenAction(
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<CategoryOpenData, Openable>(
        coroutineDispatcher = dispatcher,
    ) {
    override suspend fun execute(parameter: CategoryOpenData): Openable =
        if (parameter.catId == SPORTS_CATEGORY_ID) {
            DeepLinks.toDeepLinkAction(
                LocalNewsCategoryDeepLinkData(
                    parameter.catId,
                    parameter.catDisplayName,
                    parameter.catEngName,
                    "-2",
                    "Web",
                ),
            )
        } else {
            DeepLinks.toDeepLinkAction(
                NewsCategoryDeepLinkData(
                    parameter.catId,
                    parameter.catDisplayName,
                    parameter.catEngName,
                    "-2",
                    "Web",
                    null,
                ),
            )
        }

    private companion object {
        /**
         * Only an exact match on this catId selects LocalNewsCategoryDeepLinkData. Every other id,
         * including empty ones, takes the else branch.
         */
        const val SPORTS_CATEGORY_ID = "12022"
    }
}
