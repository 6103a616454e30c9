/*
 * Records in the FTUE preferences that the video FTUE has been displayed; nothing here resets the
 * flag to false.
 */
package app.home

internal suspend fun videoFtueDisplayedCoroutine(viewModel: HomeViewModel) {
    viewModel.homeRepository.ftueLocalDataSource.ftueSharedPreferences.hasDisplayedVideoFtue = true
}
