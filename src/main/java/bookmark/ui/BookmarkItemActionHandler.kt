/*
 * Runs the item's OpenableClickHandler with the fragment's view model in a coroutine launched
 * in viewModelScope, so the work ends when that view model is cleared.
 */
package bookmark.ui

import androidx.lifecycle.viewModelScope
import app.action.OpenableActionItem
import com.valbeto.features.bookmark.ui.BookmarkFragment
import kotlinx.coroutines.launch

class BookmarkItemActionHandler(private val fragment: BookmarkFragment) : (OpenableActionItem) -> Unit {
    override fun invoke(item: OpenableActionItem) {
        fragment.viewModel.viewModelScope.launch { OpenableClickHandler(item, fragment.viewModel).handleOpenableClick() }
    }
}
