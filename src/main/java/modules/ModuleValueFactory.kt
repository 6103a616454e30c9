/*
 * A value the onboarding controller's module holds (see onboarddi.OnBoardModule): whether the
 * notification permission is still to be asked (6), which the controller's view model takes as
 * the step after the state selection.
 */
package modules

import javax.inject.Provider
import onboarddi.OnBoardModule

class ModuleValueFactory(private val module: OnBoardModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        6 -> module.needsNotificationPermission
        else -> throw AssertionError(index)
    }
}
