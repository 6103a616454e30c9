/*
 * What the headless profile actions' module holds (see app.categorygrid.ProfileSettingsModule): its
 * app context (5); bindings.ModuleSwitchFactory hands on the screen it was opened from.
 */
package providers

import app.categorygrid.ProfileSettingsModule
import javax.inject.Provider

class ModuleBindingProvider(private val module: ProfileSettingsModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        5 -> module.context
        else -> throw AssertionError(index)
    }
}
