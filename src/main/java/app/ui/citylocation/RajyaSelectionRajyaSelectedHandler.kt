/*
 * Handles a tap on a rajya row by launching the view model's click continuation for that RajyaData
 * in the view model's scope. Unlike the city handler, it logs no search text first.
 */
package app.ui.citylocation

import androidx.lifecycle.viewModelScope
import app.locationselection.viewmodel.RajyaCityClickContinuation
import com.valbeto.features.locationselection.data.RajyaData
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment
import kotlinx.coroutines.launch

class RajyaSelectionRajyaSelectedHandler(
  private val fragment: RajyaSelectionFragment
) : Function2<Int, RajyaData, Unit> {

  override fun invoke(position: Int, rajya: RajyaData) {
    val continuation = RajyaCityClickContinuation(fragment.viewModel, rajya)

    continuation.invoke()
  }
}
