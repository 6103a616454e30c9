/*
 * Reads the config interval from NotificationHelper and asks configProvider to refresh with it.
 * The callback it passes starts BugfenderInitCoroutine in the view model's scope once called.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.core.NotificationHelper
import app.support.DeepLinks
import kotlinx.coroutines.launch

class RefreshConfigData(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // The value is cast to Number and truncated to Int, so a null or non-numeric value throws
        // here.
        val configInterval =
            (
                NotificationHelper
                    .getConfigValue(DeepLinks.configIntervalMinKey) as Number
            ).toInt()
        viewModel.configProvider.refresh(
            configInterval,
            false,
            RefreshConfigDataCallback(viewModel),
        )
    }

    class RefreshConfigDataCallback(private val viewModel: HomeViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.viewModelScope.launch {
                bugfenderInitCoroutine(viewModel)
            }
        }
    }
}
