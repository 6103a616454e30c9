/*
 * Retries loading the rajya list. It launches the view model's refresh continuation in its scope
 * and then records the retry through the location selection telemetry, without waiting for the
 * refresh to finish.
 */
package app.ui.citylocation

import androidx.lifecycle.viewModelScope
import app.locationselection.viewmodel.RajyaRefreshContinuation
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment
import kotlinx.coroutines.launch

class RajyaSelectionRetryAction(
  private val fragment: RajyaSelectionFragment
) : Function0<Unit> {

  override fun invoke() {
    val continuation = RajyaRefreshContinuation(fragment.viewModel)

    fragment.viewModel.apply {
      viewModelScope.launch { continuation.invoke() }

      locationSelectionTelemetry.trackRetry()
    }
  }
}
