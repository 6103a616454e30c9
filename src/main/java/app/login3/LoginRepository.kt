/*
 * The login state for the use cases that ask whether the user is logged in, once or as a flow
 * that follows logins and logouts.
 */
package app.login3

import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoginRepository(val loginLocalDataSource: LoginLocalDataSource) {
    fun isLoggedIn(): Boolean = loginLocalDataSource.isLoggedIn()

    fun getLoggedInAsFlow(): Flow<Result<Boolean>> = loginLocalDataSource.loggedInAsFlow.map { Result.Success(it) }
}
