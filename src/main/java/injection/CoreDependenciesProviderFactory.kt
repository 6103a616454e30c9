/*
 * Hands on the database module the gallery's graph was built with.
 */
package injection

import app.database.DatabaseModule
import dagger.internal.Factory

class CoreDependenciesProviderFactory(private val module: DatabaseModule) : Factory<DatabaseModule> {
    override fun get(): DatabaseModule = module
}
