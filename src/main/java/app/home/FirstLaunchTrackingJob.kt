/*
 * Forwards each invoke to firstLaunchTrackingUseCase with Unit and discards its result.
 */
package app.home

class FirstLaunchTrackingJob(private val viewModel: HomeViewModel) {
    suspend fun invoke() {
        viewModel.firstLaunchTrackingUseCase(Unit)
    }
}
