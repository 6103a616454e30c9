/*
 * Collects the onboarding-complete flow into a BranchOpenableCollector, suspending for as long as
 * that flow keeps emitting.
 */
package app.home

internal suspend fun branchOpenableCoroutine(viewModel: HomeViewModel) {
    viewModel.newOnBoardCompleteUseCase(Unit).collect(
        BranchOpenableCollector(viewModel)
    )
}
