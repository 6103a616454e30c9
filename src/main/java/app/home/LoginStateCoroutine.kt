/*
 * Collects the login state change flow into a LoginStateCollector, suspending while that flow
 * keeps emitting.
 */
package app.home

internal suspend fun loginStateCoroutine(viewModel: HomeViewModel) {
    viewModel.loginStateChangeObservationUseCase(Unit).collect(
        LoginStateCollector(
            viewModel
        )
    )
}
