/*
 * Builds a use case over a repository and a dispatcher, chosen by the id given at construction.
 * Id 4 yields the use case that marks the post-jobs intro as shown.
 */
package usecasefactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import job.data.JobRepository;
import jobs.MarkJobIntroScreenShownUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseProviderFactory implements Factory<Object> {
    private final Provider<?> repository;
    private final Provider<CoroutineDispatcher> dispatcher;
    private final int id;

    public UseCaseProviderFactory(Provider<?> repository, Provider<CoroutineDispatcher> dispatcher, int id) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 4) {
            return new MarkJobIntroScreenShownUseCase((JobRepository) repository.get(), dispatcher.get());
        }
        throw new AssertionError(id);
    }
}
