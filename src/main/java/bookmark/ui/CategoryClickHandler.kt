/*
 * Opens an item's category by passing its position and data to the view model's
 * categoryDeepLinkUseCase, with no sub-source. On success it posts the returned result to the view
 * model's messageEventData.
 */
package bookmark.ui

import app.network.result.Result
import event.Event
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel

internal class CategoryClickHandler(
    private val position: Int,
    private val newsFeedItem: NewsFeedParsedDataModel,
    private val viewModel: BookmarkViewModel,
) {

    /**
     * This is a suspend function that sets LiveData.value, so it must be called on the main
     * thread.
     */
    suspend fun handleCategoryClicked() {
        val parameter = CategoryDeepLinkUseCase.Parameter(
            position = position,
            newsFeedParsedDataModel = newsFeedItem,
            subSource = null
        )
        when (val result = viewModel.categoryDeepLinkUseCase(parameter)) {
            is Result.Success -> {
                viewModel.messageEventData.value = Event(result.data)
            }

            else -> {}
        }
    }
}
