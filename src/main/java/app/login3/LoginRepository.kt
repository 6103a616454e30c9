/*
 * The login state for the features that need to know it (bookmarks, activity counts).
 */
package app.login3

class LoginRepository(val loginLocalDataSource: LoginLocalDataSource) {

    fun isLoggedIn(): Boolean = loginLocalDataSource.isLoggedIn()
}
