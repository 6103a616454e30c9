/*
 * The screen the headless profile actions were opened from (10) (see
 * app.categorygrid.ProfileSettingsModule).
 */
package bindings

import app.categorygrid.ProfileSettingsModule
import javax.inject.Provider

class ModuleSwitchFactory(private val module: ProfileSettingsModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        10 -> module.screenInfo
        else -> throw AssertionError(index)
    }
}
