/*
 * Values of the rewards login controller's module (rewardsdi.RewardsModule): id 7 its context,
 * id 11 its screen.
 */
package modulefactories

import javax.inject.Provider
import rewardsdi.RewardsModule

class ModuleProvisionFactory(private val module: RewardsModule, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        7 -> module.context
        else -> throw AssertionError(id)
    }
}

class ModuleScopedFactory(private val module: RewardsModule, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        11 -> module.screenInfo
        else -> throw AssertionError(id)
    }
}
