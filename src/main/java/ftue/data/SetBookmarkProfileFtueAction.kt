/*
 * Writes the given FtueState's value into the bookmark-profile FTUE preference when invoked.
 */
package ftue.data

import app.ftue.FtueState

class SetBookmarkProfileFtueAction(
    private val dataSource: FtueLocalDataSource,
    private val state: FtueState,
) {
    suspend operator fun invoke() {
        dataSource.ftueSharedPreferences.bookmarkProfileFtueState = state.value
    }
}
