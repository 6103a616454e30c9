/*
 * A use case of the magazine router's graph joined from its repository and dispatcher; kind 3 is
 * the login status check (LoginStatusUsecase).
 */
package factories

import app.login3.LoginRepository
import epaper.ftue.LoginStatusUsecase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class JoinedFactory(
    private val source: Provider<*>,
    private val dispatcher: Provider<out CoroutineDispatcher>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        3 -> LoginStatusUsecase(source.get() as LoginRepository, dispatcher.get())
        else -> throw AssertionError(kind)
    }
}
