/*
 * Builds a use case over a repository and a dispatcher, chosen by the id given at construction:
 * create's id 0 yields the logged-in check over a LoginRepository, id 5 the check whether the
 * post-jobs intro was shown over a JobRepository.
 */
package repository

import app.login3.IsLoggedInUseCase
import app.login3.LoginRepository
import javax.inject.Provider
import job.data.JobRepository
import jobs.IsJobIntroScreenShownUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ProviderFactory(
    private val repository: Provider<*>,
    private val dispatcher: Provider<*>,
    private val id: Int,
) : Provider<Any> {
    override fun get(): Any = when (id) {
        0 -> IsLoggedInUseCase(repository.get() as LoginRepository, dispatcher.get() as CoroutineDispatcher)
        5 -> IsJobIntroScreenShownUseCase(repository.get() as JobRepository, dispatcher.get() as CoroutineDispatcher)
        else -> throw AssertionError(id)
    }

    companion object {
        @JvmStatic
        fun create(repository: Provider<*>, dispatcher: Provider<*>) = ProviderFactory(repository, dispatcher, 0)
    }
}
