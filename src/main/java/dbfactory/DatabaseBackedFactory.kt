/*
 * Builds the category repository of the user sync graph over the database module's category
 * preference DAO (binding 12 of the worker's graph).
 */
package dbfactory

import app.category.CategoryRepository
import javax.inject.Provider
import syncproviders.DatabaseProvider

class DatabaseBackedFactory(private val databaseProvider: DatabaseProvider, private val id: Int) : Provider<CategoryRepository> {
    override fun get(): CategoryRepository = CategoryRepository(databaseProvider.module.categoryPreferenceDao())
}
