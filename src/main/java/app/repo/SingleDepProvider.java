/*
 * Builds one of twelve kinds of object, each from a single dependency taken from a wrapped
 * provider. The caseId set at construction picks which constructor runs. Every get() call fetches
 * the dependency from the provider again and returns a newly constructed object; nothing is cached
 * here.
 */
package app.repo;

import apppreferences.AppPreferencesRepository;

import auth3.AuthTokenProvider;
import auth3.TokenAuthenticator;

import credentials.AuthTokenStore;

import app.bookmark.BookmarkCountApi;
import app.bookmark.BookmarkCountSource;

import bookmark.viewmodel.BookmarkViewModel;

import app.userconfig.ConfigLocalDataSource;

import explore.api.ExploreApi;
import explore.api.ExploreRepository;

import app.analytics5.GoogleAnalyticsDependencies;

import di.factories.MagazineApiService;
import di.factories.MagazineRemoteDataSource;

import navigation.NavigationWrapper;

import preferences.AppPreferences;
import preferences.ConfigPreferences;

import app.ui.base.ScreenInfo;

import app.di.service.SubscriptionTracker;

import media.preview.listeners.SubscriptionViewModel;

import app.singleton.TechLogger;

import features.videofeed.boundary.VideoFeedApi;
import features.videofeed.boundary.VideoDetailRemoteDataSource;

public final class SingleDepProvider implements dagger.internal.Factory {
  /**
   * Fixed at construction and never changed. Values 0 to 10 select a specific type; 11 and every
   * other value, negatives included, fall through to the default branch.
   */
  public final int caseId;

  /**
   * Its get() result is cast to the type the chosen case expects, so pairing a caseId with the
   * wrong provider fails with ClassCastException when get() runs, not at construction.
   */
  public final javax.inject.Provider provider;

  public SingleDepProvider(javax.inject.Provider provider, int caseId) {
    this.caseId = caseId;

    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch(caseId) {
      case 0:
        return new AnalyticsHolder((GoogleAnalyticsDependencies)provider.get());
      case 1:
        return new MagazineRemoteDataSource((MagazineApiService)provider.get());
      case 2:
        return new BookmarkViewModel((TechLogger)provider.get());
      case 3:
        return new ExploreRepository((ExploreApi)provider.get());
      case 4:
        return new AppPreferencesRepository((AppPreferences)provider.get());
      case 5:
        return new SubscriptionViewModel((SubscriptionTracker)provider.get());
      case 6:
        return new VideoDetailRemoteDataSource((VideoFeedApi)provider.get());
      case 7:
        return new BookmarkCountSource((BookmarkCountApi)provider.get());
      case 8:
        // Unlike the other cases, the provider itself is passed to DoubleCheck.lazy instead of being
        // called here, so AuthTokenStore receives whatever that call returns rather than a value
        // fetched now.
        return new AuthTokenStore(dagger.internal.DoubleCheck.lazy(provider));
      case 9:
        return new TokenAuthenticator((AuthTokenProvider)provider.get());
      case 10:
        return new ConfigLocalDataSource((ConfigPreferences)provider.get());
      // Reached for 11 and for any unlisted number, so a mistyped case number still yields a
      // NavigationWrapper, or a ClassCastException if the provider does not supply a ScreenInfo.
      default:
        return new NavigationWrapper((ScreenInfo)provider.get());
    }
  }
}
