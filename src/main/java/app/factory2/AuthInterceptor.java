/*
 * A generated switching factory of the e-paper reader's graph (app.di5.AppComponent): builds a new
 * object on each get() from two providers, the index fixed at construction choosing which. 1: the
 * edition details use case (the edition repository and a dispatcher).
 */
package app.factory2;

import app.epaper.domain.GetEditionDetailsUseCase;
import app.epaper.imagerequest.EpaperRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthInterceptor implements dagger.internal.Factory {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final int id;

    public AuthInterceptor(javax.inject.Provider provider1, javax.inject.Provider provider2, int id) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new GetEditionDetailsUseCase((EpaperRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
