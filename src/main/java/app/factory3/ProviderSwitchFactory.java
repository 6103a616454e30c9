/*
 * Builds one of eighteen single-argument dependencies on demand, with the index fixed at
 * construction choosing which one. A caller pairs one Provider with an index. Each get() call
 * pulls one value from that Provider, casts it to the type that index expects, and passes it to a
 * new object's constructor. Nothing is cached, so every get() returns a fresh instance and makes
 * one more provider.get() call.
 */
package app.factory3;

import app.bookmark.data.KeyValueStore;
import app.city.CityDataDao;
import app.di.service.SubscriptionTracker;
import app.injection.OnBoardLocalDataSource;
import app.keyvalue.KeyValueDao;
import app.locationselection.viewmodel.LocationControllerViewModel;
import app.cyvonia.NotificationNewsFeedApi;
import app.cyvonia.NotificationNewsFeedClient;
import app.prefetch.VideoFeedRepository;
import app.referral.ReferralApiHolder;
import app.referral.ReferralValidationApi;
import app.subscription.ui.SubscriptionViewModel;
import app.theme.ThemePrefsHolder;
import app.theme.data.AppThemeLocalDataSource;
import app.tracking.TrackEventAction;
import app.ui.base.ScreenInfo;
import app.video.events.VideoAnalytics;
import analytics.permission.NotificationPermissionAnalytics;
import apptheme.AppThemeHolder;
import bookmark.feed.data.BookmarkFeedApi;
import bookmark.feed.data.BookmarkFeedRemoteSource;
import category.preference.remote.CysaTraApiService;
import category.preference.remote.CysaTraDataSource;
import dagger.internal.Factory;
import app.explore.local.ExploreLocalDataSource;
import explore.data.ExploreDataDao;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import locationselection.ResetLocationUseCase;
import rewards.repository.RewardsBannerLocalDatasource;
import rewards.repository.RewardsBannerLocalHolder;
import usersync.UserSyncApi;
import usersync.UserSyncClient;
import videofeed.VideoFeedRepositoryWrapper;
import webdata.WebRepository;

/**
 * One class stands in for many small factories. The index decides the product, so the Provider
 * given with it must yield exactly the type that case casts to, or get() fails with a
 * ClassCastException.
 */
public final class ProviderSwitchFactory implements Factory {
    /**
     * The only input source; it is read once per get() call, whatever the index.
     */
    public final Provider provider;

    @Override
    public final Object get() {
        Provider provider = this.provider;
        // The index picks which dependency is built from the single provider.
        switch (this.index) {
            // Index 0: the provider must yield a BelveVanApi, which becomes the only
            // constructor argument of a new BelveVanService.
            case 0:
                BelveVanApi api = (BelveVanApi) provider.get();
                return new BelveVanService(api);
            case 1:
                AppThemeLocalDataSource dataSource = (AppThemeLocalDataSource) provider.get();
                return new AppThemeHolder(dataSource);
            case 2:
                BookmarkFeedApi api2 = (BookmarkFeedApi) provider.get();
                return new BookmarkFeedRemoteSource(api2);

            case 3:
                CysaTraApiService apiService = (CysaTraApiService) provider.get();
                return new CysaTraDataSource(apiService);

           case 4:
                ExploreDataDao dataDao = (ExploreDataDao) provider.get();
                return new ExploreLocalDataSource(dataDao);

            // Example: new ProviderSwitchFactory(p, 5).get() calls p.get() once, casts the result
            // to ResetLocationUseCase and returns a new LocationControllerViewModel that wraps it.
            case 5:
                ResetLocationUseCase resetLocationUseCase = (ResetLocationUseCase) provider.get();
                return new LocationControllerViewModel(resetLocationUseCase);

            case 6:
                NotificationNewsFeedApi newsFeedApi = (NotificationNewsFeedApi) provider.get();
                return new NotificationNewsFeedClient(newsFeedApi);

            // Indexes 7 and 12 both expect a ScreenInfo, so the same kind of provider can back
            // either; only the index decides whether NotificationPermissionAnalytics or
            // VideoAnalytics is built.
            case 7:
                ScreenInfo screenInfo = (ScreenInfo) provider.get();
                return new NotificationPermissionAnalytics(screenInfo);

            case 8:
                CityDataDao cityDataDao = (CityDataDao) provider.get();
                return new OnBoardLocalDataSource(cityDataDao);

            case 9:
                ReferralValidationApi validationApi = (ReferralValidationApi) provider.get();
                return new ReferralApiHolder(validationApi);

            case 10:
                VideoFeedRepository videoFeedRepository = (VideoFeedRepository) provider.get();
                return new VideoFeedRepositoryWrapper(videoFeedRepository);

            case 11:
                SubscriptionTracker subscriptionTracker = (SubscriptionTracker) provider.get();
                return new SubscriptionViewModel(subscriptionTracker);

            case 12:
                ScreenInfo screenInfo2 = (ScreenInfo) provider.get();
                return new VideoAnalytics(screenInfo2);

            case 13:
                KeyValueDao keyValueDao = (KeyValueDao) provider.get();
                return new KeyValueStore(keyValueDao);

            case 14:
                RewardsBannerLocalDatasource rewardsBannerRepository = (RewardsBannerLocalDatasource) provider.get();
                return new RewardsBannerLocalHolder(rewardsBannerRepository);

            case 15:
                UserSyncApi userSyncApi = (UserSyncApi) provider.get();
                return new UserSyncClient(userSyncApi);

            // Index 16 casts to CoroutineDispatcher as it stands and hands the value straight to
            // TrackEventAction's constructor.
            case 16:
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) provider.get();
                return new TrackEventAction(coroutineDispatcher);

            // Every index not matched above lands here, including 17, negative values and anything
            // larger, and expects a ThemePrefsHolder for a new WebRepository.
            default:
                ThemePrefsHolder holder = (ThemePrefsHolder) provider.get();
                return new WebRepository(holder);
        }

    }


    /**
     * Stores the pair as given. The index is not range-checked here, so an unexpected value only
     * shows up at get() time, when it goes to the default branch.
     */
    public ProviderSwitchFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    /**
     * Fixed for the object's life, so one instance always builds the same kind of object.
     */
    public final int index;

}
