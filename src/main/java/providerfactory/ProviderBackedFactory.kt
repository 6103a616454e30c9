/*
 * Wraps the user sync API in its client (binding 15 of the worker's graph).
 */
package providerfactory

import javax.inject.Provider
import usersync.UserSyncApi
import usersync.UserSyncClient

class ProviderBackedFactory(private val api: Provider<UserSyncApi>, private val id: Int) : Provider<UserSyncClient> {
    override fun get(): UserSyncClient = UserSyncClient(api.get())
}
