/*
 * Activates the view model's config provider inside a coroutine scope.
 */
package app.home

import kotlinx.coroutines.coroutineScope

/**
 * Activates all user config on app start
 */
suspend fun ActivateUserConfigCoroutine(viewModel: HomeViewModel) = coroutineScope {
    viewModel.configProvider.activate()
}
