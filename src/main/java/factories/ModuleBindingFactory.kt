/*
 * The feedback mail writer over the headless profile actions' context (6) (see
 * app.categorygrid.ProfileSettingsModule).
 */
package factories

import app.categorygrid.ProfileSettingsModule
import app.feedback2.FeedbackHelper
import javax.inject.Provider

class ModuleBindingFactory(private val module: ProfileSettingsModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        6 -> FeedbackHelper(module.context)
        else -> throw AssertionError(index)
    }
}
