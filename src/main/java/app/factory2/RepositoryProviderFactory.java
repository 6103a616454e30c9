/*
 * A generated switching factory of the e-paper reader's graph (app.di5.AppComponent): builds a new
 * object on each get() from two providers, the index fixed at construction choosing which. 3: the
 * page image download use case, 2: the page fetch use case (each the page image repository and a
 * dispatcher).
 */
package app.factory2;

import app.epaper.domain.EpaperPageFetchUseCase;
import app.epaper.domain.ImageDownloadUseCase;
import app.epaper.imagerequest.EpaperImageRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final int id;

    public RepositoryProviderFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, int id) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new EpaperPageFetchUseCase((EpaperImageRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 3:
                return new ImageDownloadUseCase((EpaperImageRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
