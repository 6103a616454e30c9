/*
 * Reacts to edits of the city search field, and only afterTextChanged does any work. It shows the
 * clear icon whenever the trimmed text is non-empty. While the field has focus, it also launches a
 * city query with that text in the view model's scope, so text set by code while the field is
 * unfocused runs no search.
 */
package app.ui.citylocation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.viewModelScope
import app.locationselection.viewmodel.CityQueryListContinuation
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import kotlinx.coroutines.launch

class CitySearchTextWatcher(
  private val fragment: CitySelectionFragment
) : TextWatcher {

  override fun afterTextChanged(text: Editable?) {
    if (text == null) return

    // Trimming turns "  Pune " into "Pune" and a run of spaces into an empty query, which hides
    // the clear icon.
    val searchQuery = text.toString().trim()
    val hasText = searchQuery.isNotEmpty()

    with(fragment) {
      _binding!!.imageViewClose.visibility = if (hasText) View.VISIBLE else View.GONE
      // Only search while the user is typing in the field
      if (_binding!!.searchEditText.isFocused) {
        viewModel.viewModelScope.launch { CityQueryListContinuation(viewModel, searchQuery).invoke() }
      }
    }
  }

  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
