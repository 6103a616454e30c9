/*
 * A generated switching factory: builds a new object on each get() from two providers, the index
 * fixed at construction choosing which. Only the indexes the screens in the build use are here:
 * 12, the headless notification permission screen's view model (its analytics and the use case
 * that records the permission granted); 1, the e-paper reader's edition state use case (the
 * edition repository and a dispatcher).
 */
package app.factory2;

import app.epaper.imagerequest.EpaperRepository;
import app.epaper.domain.GetEditionStateUseCase;
import app.notificationsettings.domain.SetNotificationBannerPromptShownUseCase;
import autostart.NotificationSettingsAnalytics;
import notificationsettings.viewmodel.NotificationPermissionViewModel;

public final class ProviderFactory2 implements dagger.internal.Factory {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final int id;

    public ProviderFactory2(javax.inject.Provider provider1, javax.inject.Provider provider2, int id) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new GetEditionStateUseCase((EpaperRepository) provider1.get(), (kotlinx.coroutines.CoroutineDispatcher) provider2.get());
            case 12:
                return new NotificationPermissionViewModel((NotificationSettingsAnalytics) provider1.get(), (SetNotificationBannerPromptShownUseCase) provider2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
