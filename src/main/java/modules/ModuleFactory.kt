/*
 * What the login flow controller's module holds (see logindi.LoginModule): its app context (12) and
 * the screen the flow was opened from (providers.ModuleProvider).
 */
package modules

import javax.inject.Provider
import logindi.LoginModule

class ModuleFactory(private val module: LoginModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        12 -> module.context
        else -> throw AssertionError(index)
    }
}
