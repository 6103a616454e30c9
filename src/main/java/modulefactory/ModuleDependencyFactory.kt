/*
 * Creates the user sync API on the core component's Retrofit (binding 10 of the worker's graph).
 */
package modulefactory

import javax.inject.Provider
import retrofit2.Retrofit
import usersync.UserSyncApi
import usersyncdi.UserSyncModule

class ModuleDependencyFactory(private val module: UserSyncModule, private val retrofit: Provider<Retrofit>, private val id: Int) : Provider<UserSyncApi> {
    override fun get(): UserSyncApi = retrofit.get().create(UserSyncApi::class.java)
}
