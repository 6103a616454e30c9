/*
 * A generated switching factory: builds a new object on each get() from two providers, the index
 * fixed at construction choosing which. Only the indexes the screens use are here: 14, the
 * notification settings screen's local sound setting use case (its repository and a dispatcher);
 * 1, the e-paper reader's stored page image use case (the page image repository and a dispatcher);
 * 5, the e-paper expiry screen's view model (its expiry use case and the subscription tracker).
 */
package app.factory2;

import app.di.EpaperSubscriptionExpireViewModel;
import app.di.service.SubscriptionTracker;
import app.epaper.imagerequest.EpaperImageRepository;
import app.epaper.domain.GetEpaperImageUseCase;
import app.notificationsettings.domain.ChangeLocalSettingsUsecase;
import kotlinx.coroutines.CoroutineDispatcher;
import notificationsettings2.NotificationSettingsRepository;
import subscription.usecase.FetchSubscriptionExpireUseCase;

public final class AppProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final int id;

    public AppProviderFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, int id) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new GetEpaperImageUseCase((EpaperImageRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 5:
                return new EpaperSubscriptionExpireViewModel((FetchSubscriptionExpireUseCase) provider1.get(), (SubscriptionTracker) provider2.get());
            case 14:
                return new ChangeLocalSettingsUsecase((NotificationSettingsRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
