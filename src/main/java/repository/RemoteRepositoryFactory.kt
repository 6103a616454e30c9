/*
 * The media-preview video screen's use cases: the video's subscription prompt from the
 * subscription store, and the login status from the login store, each on the given dispatcher.
 */
package repository

import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.subscription.SubscriptionCommonRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each get builds a new subscription prompt use case from a fresh read of both providers, since
 * this factory keeps no instance.
 */
class RemoteRepositoryFactory(
    private val repository: Provider<SubscriptionCommonRepository>,
    private val dispatcher: Provider<CoroutineDispatcher>,
) : Factory<GetVideoSubscriptionPromptDataUseCase> {
    override fun get() = GetVideoSubscriptionPromptDataUseCase(repository.get(), dispatcher.get())

    companion object {
        // create forwards both providers to the constructor unchanged.
        fun create(repository: Provider<SubscriptionCommonRepository>, dispatcher: Provider<CoroutineDispatcher>) =
            RemoteRepositoryFactory(repository, dispatcher)
    }
}

class LocalRepositoryFactory(
    private val local: Provider<LoginLocalDataSource>,
    private val dispatcher: Provider<CoroutineDispatcher>,
) : Factory<GetLoginStatusUseCase> {
    /**
     * The login status use case is given a LoginRepository built here over the local login source,
     * not one taken from the graph, so every get yields a new repository as well as a new use
     * case.
     */
    override fun get() = GetLoginStatusUseCase(LoginRepository(local.get()), dispatcher.get())

    companion object {
        // create forwards both providers to the constructor unchanged.
        fun create(local: Provider<LoginLocalDataSource>, dispatcher: Provider<CoroutineDispatcher>) =
            LocalRepositoryFactory(local, dispatcher)
    }
}
