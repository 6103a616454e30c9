/*
 * The gallery graph's use case: the article's carousel images from the header source, run on the
 * given dispatcher (key 11 in the graph).
 */
package factories

import app.mediapreview.carousel.FetchArticleCarouselImageUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import newsdetail2.NewsDetailHeaderDataSource

class RepositoryFactory(
    private val dataSource: Provider<NewsDetailHeaderDataSource>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val key: Int,
) : Factory<FetchArticleCarouselImageUseCase> {
    override fun get() = FetchArticleCarouselImageUseCase(dataSource.get(), dispatcher.get())
}
