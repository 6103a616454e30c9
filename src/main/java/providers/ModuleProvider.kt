/*
 * The screen the login flow controller was opened from (see logindi.LoginModule), as the screens it
 * opens read it: the source it came from, its own name and the control it was clicked from.
 */
package providers

import app.ui.base.ScreenInfo
import javax.inject.Provider
import logindi.LoginModule

class ModuleProvider(private val module: LoginModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        16 -> module.screenSourceInfo.let { ScreenInfo(it.originalEventSource, it.screenName, it.clickedFrom) }
        else -> throw AssertionError(index)
    }
}
