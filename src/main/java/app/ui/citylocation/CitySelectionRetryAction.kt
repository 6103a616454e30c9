/*
 * Retries loading cities after an error by launching the view model's refresh continuation in its
 * scope and then recording the retry in telemetry.
 */
package app.ui.citylocation

import androidx.lifecycle.viewModelScope
import app.locationselection.viewmodel.CityRefreshContinuation
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import kotlinx.coroutines.launch

class CitySelectionRetryAction(
  private val fragment: CitySelectionFragment
) : Function0<Unit> {

  override fun invoke() {
    fragment.viewModel.apply {
      viewModelScope.launch { CityRefreshContinuation(this@apply).invoke() }

      // Telemetry is recorded as soon as the launch is queued, without waiting for the refresh to
      // finish.
      locationSelectionTelemetry.trackRetry()
    }
  }
}
