/*
 * Collects the analytic preference change flow into an AnalyticsPrefCollector, suspending while
 * that flow keeps emitting.
 */
package app.home

internal suspend fun analyticsPrefCoroutine(viewModel: HomeViewModel) {
    viewModel.analyticPrefChangeUseCase(Unit).collect(
        AnalyticsPrefCollector(viewModel)
    )
}
