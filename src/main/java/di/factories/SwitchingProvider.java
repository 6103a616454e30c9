/*
 * Builds one of ten objects on each get call. The switchId fixed at construction chooses the
 * class, and the value returned by the single source provider is cast to the type that class
 * expects and passed in. Every call constructs a new instance, and nothing is cached here. The
 * source must supply the type that matches the switchId, or the cast throws ClassCastException.
 */
package di.factories;

import analytics.screen.ScreenEventTracker;

import app.injection.CountryApi;
import app.injection.OnBoardRemoteDataSource;
import app.orders.ui.OrdersViewModel;
import app.preferences.CacheFreshnessUseCase;
import app.notification5.NotificationCenterViewModel;
import app.subscription.api.SubscriptionApi;
import app.subscription.api.SubscriptionRepository;
import app.subscription3.ObserveSubscriptionUpdatesUseCase;
import app.ui.base.ScreenInfo;

import autostart.NotificationSettingsAnalytics;

import epaper.db.MagazineDao;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import navigation.NavigationWrapper;

import notificationsettings.NotificationSettingsApi;
import notificationsettings.NotificationSettingsDataSource;

import tracking.ScreenInfoTracker;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SwitchingProvider implements Factory {
    public final Provider source;
    public final int switchId;
    public SwitchingProvider(Provider source, int switchId) {
        this.switchId = switchId;
        this.source = source;
    }


    public static SwitchingProvider create(Provider source) {
        // create always picks case 7, so its source must provide a SubscriptionApi and get returns
        // a new SubscriptionRepository.
        return new SwitchingProvider(source, 7);
    }

    @Override
    public Object get() {
        switch (switchId) {
            // Cases 1, 2 and 4 all take a ScreenInfo, so one source can back any of those three
            // ids.
            case 0:
                return new MagazineLocalDataSource(((MagazineDao) (this.source.get())));
            case 1:
                return new ScreenInfoTracker(((ScreenInfo) (this.source.get())));
            case 2:
                return new ScreenEventTracker(((ScreenInfo) (this.source.get())));
            case 3:
                return new NotificationSettingsDataSource(((NotificationSettingsApi) (this.source.get())));
            case 4:
                return new NotificationSettingsAnalytics(((ScreenInfo) (this.source.get())));
            case 5:
                return new OnBoardRemoteDataSource(((CountryApi) (this.source.get())));
            case 6:
                return new OrdersViewModel(((ObserveSubscriptionUpdatesUseCase) (this.source.get())));
            case 7:
                return new SubscriptionRepository(((SubscriptionApi) (this.source.get())));
            case 8:
                return new CacheFreshnessUseCase(((CoroutineDispatcher) (this.source.get())));
            // Any switchId outside 0 to 8, negatives included, lands here and needs a
            // NavigationWrapper from the source.
            default:
                return new NotificationCenterViewModel(((NavigationWrapper) (this.source.get())));
        }
    }
}
