/*
 * Serves as a provider whose get() pulls one value from a single wrapped factory and hands it to
 * the constructor of the type chosen by kind, an integer fixed at construction. One class thus
 * carries thirteen separate wirings plus a fallback, and kind alone decides both the type expected
 * from the factory and the type returned. Each call constructs a new object and nothing is cached
 * here.
 */
package app.factory;

import app.auth.paytoken.PayTokenAuthenticator;
import app.auth.paytoken.PayTokenProvider;
import app.category.CategoryRepository;
import app.cysatra.room.CategoryPreferenceDao;
import app.cysatra.room.CategoryPreferenceRepository;
import app.explore.ExploreDeepLinkUseCase;
import app.login3.LoginLocalDataSource;
import app.ui.base.ScreenInfo;
import app.upload.UploadApi;
import app.upload.UploadClient;

import epaper.api2.EpaperApi;
import epaper.api2.EpaperRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import logging.Logger;
import logging.LoggerProvider;

import news.detail.NewsDetailDaoHolder;

import newsdetail2.NewsDetailHeaderDataSource;

import notification.NotificationActivityLocalDatasource;
import notification.NotificationActivityRepository;

import screen.info.ScreenInfoHolder;

import subscription.data.SubscriptionApi;
import subscription.data.SubscriptionApiHolder;

import video.detail.usecase.VideoDetailRepositoryHolder;

import videodetail.repository.VideoDetailRepository;

public final class ComponentProvider implements dagger.internal.Factory {
  /**
   * Supplies the lone constructor argument; in every case but 8 its get() result is cast to the
   * type that case needs, so a value of another type fails there with ClassCastException.
   */
  public final javax.inject.Provider factory;

  /**
   * Chooses the switch branch and never changes after construction.
   */
  public final int kind;

  public ComponentProvider(javax.inject.Provider factory, int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  // Builds the dependency selected by kind from the wrapped provider.
  @Override
  public Object get() {
    switch (kind) {
      case 0:
      return new HomePreferencesHolder(
          (UserConfigPreferences)
              factory.get()
          );

      case 1: // epaper.api2.EpaperApi 
      return new EpaperRepository(
          (EpaperApi)
              factory.get()
          );

      case 2:
      return new ExploreDeepLinkUseCase(
          (CoroutineDispatcher)
              factory.get()
          );

      case 3: // news.detail.NewsDetailDaoHolder 
      return new NewsDetailHeaderDataSource(
          (NewsDetailDaoHolder)
              factory.get()
          );

      case 4: // app.ui.base.ScreenInfo 
      return new ScreenInfoHolder(
          (ScreenInfo)
              factory.get()
          );

      case 5: // subscription.data.SubscriptionApi 
      return new SubscriptionApiHolder(
          (SubscriptionApi)
              factory.get()
          );

      case 6: // videodetail.repository.VideoDetailRepository 
      return new VideoDetailRepositoryHolder(
          (VideoDetailRepository)
              factory.get()
          );

      case 7: // app.cysatra.room.CategoryPreferenceDao 
      return new CategoryPreferenceRepository(
          (CategoryPreferenceDao)
              factory.get()
          );

      // Here the factory object itself goes to DoubleCheck.lazy and that call's result becomes the
      // argument, instead of a cast of factory.get().
      case 8:
      return new LoginLocalDataSource(
          dagger.internal.DoubleCheck.lazy(factory)
          );

      case 9: // logging.Logger 
      return new LoggerProvider(
          (Logger)
              factory.get()
          );

      case 10: // app.auth.paytoken.PayTokenProvider 
      return new PayTokenAuthenticator(
          (PayTokenProvider)
              factory.get()
          );

      case 11: // app.upload.UploadApi 
      return new UploadClient(
          (UploadApi)
              factory.get()
          );

      // Takes the same input type as case 7 but yields a CategoryRepository, so swapping kinds 7
      // and 12 still compiles and runs yet returns the other class.
      case 12: // app.cysatra.room.CategoryPreferenceDao 
      return new CategoryRepository(
          (CategoryPreferenceDao)
              factory.get()
          );

      // Catches every kind outside 0 to 12, negatives included, so an out-of-range kind raises no
      // error and builds a NotificationActivityRepository.
      default: // notification.NotificationActivityLocalDatasource 
      return new NotificationActivityRepository(
          (NotificationActivityLocalDatasource)
              factory.get()
          );
    }
  }

  /**
   * Always selects kind 8, so get() on the result builds a LoginLocalDataSource.
   */
  public static ComponentProvider create(javax.inject.Provider factory) {
    return new ComponentProvider(factory, 8);
  }
}
