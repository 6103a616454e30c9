/*
 * The gallery graph's article-header source over the stored articles (key 3 in the graph).
 */
package sources

import dagger.internal.Factory
import javax.inject.Provider
import news.detail.NewsDetailDaoHolder
import newsdetail2.NewsDetailHeaderDataSource

class DataSourceFactory(private val daoHolder: Provider<NewsDetailDaoHolder>, private val key: Int) :
    Factory<NewsDetailHeaderDataSource> {
    override fun get(): NewsDetailHeaderDataSource = NewsDetailHeaderDataSource(daoHolder.get())
}
