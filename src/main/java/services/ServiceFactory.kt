/*
 * The gallery graph's article store: the holder of the stored-article DAO of the database module
 * that the given provider hands out (key 6 in the graph).
 */
package services

import app.database.DatabaseModule
import dagger.internal.Factory
import javax.inject.Provider
import news.detail.NewsDetailDaoHolder

class ServiceFactory(private val database: Provider<DatabaseModule>, private val key: Int) : Factory<NewsDetailDaoHolder> {
    override fun get(): NewsDetailDaoHolder = NewsDetailDaoHolder(database.get().newsDetailDao())
}
