/*
 * A use-case binding of the widget series screen's graph: variant 18, the stories fetch over the
 * series feed repository.
 */
package usecases

import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase
import com.valbeto.libraries.newscommonmodels.grid.data.repository.ISubCatsStoriesRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class UseCaseFactory(
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val repository: Provider<*>,
    @Suppress("unused") private val variant: Int,
) : Provider<Any> {
    override fun get(): Any = BaseStoriesFetchUseCase(dispatcher.get(), repository.get() as ISubCatsStoriesRepository)
}
