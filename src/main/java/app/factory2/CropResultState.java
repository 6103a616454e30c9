/*
 * A generated switching factory: builds a new object on each get() from two providers, the index
 * fixed at construction choosing which. Only the indexes the screens in the build use are here:
 * 0 (create and of), the onboarding local data source over the onboarding preferences and a
 * dispatcher; 11, the use case that records the notification permission prompt as shown; 9, the
 * notification settings screen's category list use case (its repository and a dispatcher); 12, the
 * notification centre news list's data sources (the news client and the local notification source).
 */
package app.factory2;

import app.cyvonia.NotificationNewsFeedClient;
import app.notification.newsfeed.NotificationNewsFeedDataSources;
import app.notifications.newsfeed.NotificationCenterNewsLocalDataSource;
import app.notificationsettings.domain.GetNotificationCategoriesUseCase;
import app.notificationsettings.domain.UpdateNotificationPermissionShownUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import notificationsettings2.NotificationSettingsRepository;
import onboard.data.OnboardLocalDataSource;

public final class CropResultState implements dagger.internal.Factory {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final int id;

    public CropResultState(javax.inject.Provider provider1, javax.inject.Provider provider2, int id) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.id = id;
    }

    public static CropResultState create(javax.inject.Provider provider1, javax.inject.Provider provider2) {
        return new CropResultState(provider1, provider2, 0);
    }

    public static CropResultState of(javax.inject.Provider provider1, javax.inject.Provider provider2) {
        return create(provider1, provider2);
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new OnboardLocalDataSource(dagger.internal.DoubleCheck.lazy(provider1), (CoroutineDispatcher) provider2.get());
            case 9:
                return new GetNotificationCategoriesUseCase((NotificationSettingsRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 11:
                return new UpdateNotificationPermissionShownUseCase((OnboardLocalDataSource) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 12:
                return new NotificationNewsFeedDataSources((NotificationNewsFeedClient) provider1.get(), (NotificationCenterNewsLocalDataSource) provider2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
