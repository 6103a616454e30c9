/*
 * Resolves navigation data through the view model's navigation use case and emits the success
 * payload as a one-shot Event; any non-success result is dropped without a signal.
 */
package app.home

import event.Event
import app.factory2.NavigationData
import app.network.result.Result

internal suspend fun navigationCoroutine(
    viewModel: HomeViewModel,
    navigationData: NavigationData
) {
    val result = viewModel.navigationUseCase(navigationData)
    if (result is Result.Success) {
        viewModel.mutableNavigationData.value = Event(result.data)
    }
}
