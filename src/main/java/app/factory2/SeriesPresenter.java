/*
 * A generated switching factory: builds a new object on each get() from two providers, the index
 * fixed at construction choosing which. Only the indexes the screens in the build use are here:
 * 13, the use case that records the notification permission granted from the prompt (the
 * notification settings store and a dispatcher); 14, the notification settings screen's autostart
 * helper (the application context and a dispatcher); 24, the download client's pay-token provider (the
 * subscription status use case and the subscription repository); 11, the use case that marks a story of
 * the notification centre read (the news list's data sources and a dispatcher); 2, the e-paper
 * reader's page request controller (the page image repository and a dispatcher).
 */
package app.factory2;

import app.epaper.imagerequest.EpaperImageRepository;
import app.epaper.domain.PageRequestControllerUseCase;
import android.content.Context;
import app.auth.paytoken.PayTokenProviderImpl;
import app.explore.ExploreDataFlowUseCase;
import app.explore.SearchExploreDataUseCase;
import app.explore.repository.ExploreSources;
import app.notification.newsfeed.NotificationNewsFeedDataSources;
import app.notificationsettings.domain.SetNotificationBannerPromptShownUseCase;
import cyvonia.domain.NotificationStoryReadUseCase;
import autostart.AutoStartPermissionHelper;
import gdprconsent.IsGdprConsentRejectedUseCase;
import onboarding2.OnboardingDataSourceHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import app.subscription.SubscriptionCommonRepository;
import notification2.NotificationSettings;
import subscription3.SubscriptionUseCase;

public final class SeriesPresenter implements dagger.internal.Factory {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final int id;

    public SeriesPresenter(javax.inject.Provider provider1, javax.inject.Provider provider2, int id) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new PageRequestControllerUseCase((EpaperImageRepository) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 7:
                return new IsGdprConsentRejectedUseCase((OnboardingDataSourceHolder) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 5:
                return new SearchExploreDataUseCase((ExploreSources) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 6:
                return new ExploreDataFlowUseCase((ExploreSources) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 11:
                return new NotificationStoryReadUseCase((NotificationNewsFeedDataSources) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 13:
                return new SetNotificationBannerPromptShownUseCase((NotificationSettings) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 14:
                return new AutoStartPermissionHelper((Context) provider1.get(), (CoroutineDispatcher) provider2.get());
            case 24:
                return new PayTokenProviderImpl((SubscriptionUseCase) provider1.get(), (SubscriptionCommonRepository) provider2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
