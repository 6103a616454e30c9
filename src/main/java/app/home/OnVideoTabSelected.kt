/*
 * Sets the hasVisitedVideoSection flag on ftueLocalDataSource to true each time it is invoked.
 */
package app.home

class OnVideoTabSelected(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.homeRepository.ftueLocalDataSource.ftueSharedPreferences.hasVisitedVideoSection = true
    }
}
