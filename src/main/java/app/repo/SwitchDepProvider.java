/*
 * Builds one of fifteen objects, each constructed from the value of a single wrapped provider,
 * with caseId choosing which one. Two named static factories fix the case for SubscriptionTracker
 * and LanlaTroRepository. Other cases are selected by passing the number to the constructor
 * directly. Each get() fetches the dependency again and returns a new object.
 */
package app.repo;

import activities.ActivitiesCountsDao;
import app.auth.api.AuthApi;
import auth.AuthApiHolder;
import app.bookmark.repository.BookmarkFeedRepository;
import app.bookmark.usecase.BookmarkFeedUseCase;
import app.epaper.EpaperPreferencesHolder;
import app.factory.FeedCategoryVisitedHolder;
import analytics.imagestory.ImageStoryAnalytics;
import app.locationselection.api.LocationSelectionApi;
import app.locationselection.api.LocationSelectionApiHolder;
import login.remote.LoginApi;
import login.remote.LoginRemoteDataSource;
import newsdetail.NewsDetailDao;
import news.detail.NewsDetailDaoHolder;
import notification.NotificationActivityLocalDatasource;
import app.notificationcenter.NewsFeedNotificationDao;
import app.ui.base.ScreenInfo;
import app.analytics6.ScreenAnalyticsTracker;
import app.series.SeriesApi;
import app.series.SeriesRepository;
import app.di.service.SubscriptionTracker;
import app.activities.ActivitiesCounts;
import app.videofeed.db.LanlaTroDao;
import feed.boundary.VideoFeedApi;
import feed.boundary.VideoFeedRemoteDataSource;
import lanlatro.LanlaTroRepository;

public final class SwitchDepProvider implements dagger.internal.Factory {
  public final int caseId;

  public final javax.inject.Provider provider;

  public SwitchDepProvider(javax.inject.Provider provider, int caseId) {
    this.caseId = caseId;

    this.provider = provider;
  }

  public static SwitchDepProvider createSubscriptionTracker(javax.inject.Provider provider) {
    // 12 selects the explicit SubscriptionTracker branch, so the given provider must yield a
    // ScreenInfo.
    return new SwitchDepProvider(provider, 12);
  }

  public static SwitchDepProvider create(javax.inject.Provider provider) {
    return createSubscriptionTracker(provider);
  }

  public static SwitchDepProvider createLanlaTroRepository(javax.inject.Provider provider) {
    // 14 has no explicit case; it is routed through the default branch, which builds
    // LanlaTroRepository. Any other unlisted number would give the same result.
    return new SwitchDepProvider(provider, 14);
  }

  @Override
  public final Object get() {
    switch(caseId) {
      case 0:
        return new LoginResetHolder((FeedCategoryVisitedHolder)provider.get());
      case 1:
        // The provider is handed to DoubleCheck.lazy instead of being called, so EpaperPreferencesHolder
        // gets that call's result rather than a value fetched now.
        return new EpaperPreferencesHolder(dagger.internal.DoubleCheck.lazy(provider));
      case 2:
        return new BookmarkFeedUseCase((BookmarkFeedRepository)provider.get());
      case 3:
        // Cases 3, 7 and 12 all consume a ScreenInfo, so the same ScreenInfo provider can back any
        // of them; only the case number changes.
        return new ImageStoryAnalytics((ScreenInfo)provider.get());
      case 4:
        return new LocationSelectionApiHolder((LocationSelectionApi)provider.get());
      case 5:
        return new LoginRemoteDataSource((LoginApi)provider.get());
      case 6:
        return new NewsDetailDaoHolder((NewsDetailDao)provider.get());
      case 7:
        return new ScreenAnalyticsTracker((ScreenInfo)provider.get());
      case 8:
        return new SeriesRepository((SeriesApi)provider.get());
      case 9:
        return new VideoFeedRemoteDataSource((VideoFeedApi)provider.get());
      case 10:
        return new AuthApiHolder((AuthApi)provider.get());
      case 11:
        return new ActivitiesCounts((ActivitiesCountsDao)provider.get());
      case 12:
        return new SubscriptionTracker((ScreenInfo)provider.get());
      case 13:
        return new NotificationActivityLocalDatasource((NewsFeedNotificationDao)provider.get());
      default:
        return new LanlaTroRepository((LanlaTroDao)provider.get());
    }
  }
}
