/*
 * Hands the user sync module's application context to the graph (binding 14 of the worker's
 * graph, the only one taken from this provider).
 */
package contextprovider

import android.content.Context
import javax.inject.Provider
import usersyncdi.UserSyncModule

class ModuleContextProvider(private val module: UserSyncModule, private val id: Int) : Provider<Context> {
    override fun get(): Context = module.context
}
