/*
 * Works the same way as the other kind-selected providers: each get() reads one value from the
 * wrapped factory and constructs the object picked by kind, returning a new instance every time.
 * Kinds 0 to 11 map to fixed types, every other kind to NotificationPrefsRepository, and two
 * static methods fix kind at 6 or 7.
 */
package app.factory;

import android.content.Context;

import app.bridge.BridgeDataSourceHolder;
import app.date.DateFormatter;
import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.inject.providers.BaseBridgeLocalDataSource;
import app.login3.LoginLocalDataSource;
import app.login3.LoginRepository;
import app.notification.prefs.NotificationPrefsRepository;
import app.notifications.AutoStartInfo;
import app.ui.base.ScreenInfo;
import app.upload.UploadClient;
import app.upload2.UploadRepository;

import clock.ClockProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import media.preview.listeners.MediaPreviewImageViewModel;

import notification.NotificationActivityRepository;
import notification.NotificationActivityViewModel;

import onboard.data.OnboardLocalDataSource;

import onboarding2.OnboardingDataSourceHolder;

import preferences.AppPreferences;

import screen.tracking.ScreenTracker;

import videofeed.AdjacentPagesUseCase;

public final class ServiceProvider implements dagger.internal.Factory {
  public final javax.inject.Provider factory;

  /**
   * Set once; decides which input type is expected from the factory and which type is built.
   */
  public final int kind;

  public ServiceProvider(javax.inject.Provider factory, int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  // Builds the dependency selected by kind from the wrapped provider.
  @Override
  public Object get() {
    switch (kind) {
      case 0: // app.dradelio.db.CategoryLastVisitedTimeDao 
      return new FeedCategoryVisitedHolder(
          (CategoryLastVisitedTimeDao)
              factory.get()
          );

      case 1: // onboard.data.OnboardLocalDataSource 
      return new OnboardingDataSourceHolder(
          (OnboardLocalDataSource)
              factory.get()
          );

      case 2: // app.ui.base.ScreenInfo 
      return new ScreenTracker(
          (ScreenInfo)
              factory.get()
          );

      case 3: // android.content.Context 
      return new MediaPreviewImageViewModel(
          (Context)
              factory.get()
          );

      case 4: // android.content.Context 
      return new AutoStartInfo(
          (Context)
              factory.get()
          );

      // Kinds 5 and 7 both read a CoroutineDispatcher from the factory yet build different types, so a factory of
      // that type can back either kind.
      case 5:
      return new AdjacentPagesUseCase(
          (CoroutineDispatcher)
              factory.get()
          );

      // A ComponentProvider made by ComponentProvider.create returns a LoginLocalDataSource, the
      // type this case casts to.
      case 6: // app.login3.LoginLocalDataSource 
      return new LoginRepository(
          (LoginLocalDataSource)
              factory.get()
          );

      case 7:
      return new DateFormatter(
          (CoroutineDispatcher)
              factory.get()
          );

      case 8: // app.upload.UploadClient 
      return new UploadRepository(
          (UploadClient)
              factory.get()
          );

      case 9: // preferences.AppPreferences 
      return new ClockProvider(
          (AppPreferences)
              factory.get()
          );

      case 10: // app.inject.providers.BaseBridgeLocalDataSource 
      return new BridgeDataSourceHolder(
          (BaseBridgeLocalDataSource)
              factory.get()
          );

      case 11: // notification.NotificationActivityRepository 
      return new NotificationActivityViewModel(
          (NotificationActivityRepository)
              factory.get()
          );

      // Reached for kind 12 and any other value outside 0 to 11; like ComponentProvider's kind 8,
      // it passes the factory itself through DoubleCheck.lazy instead of calling get().
      default:
      return new NotificationPrefsRepository(
          dagger.internal.DoubleCheck.lazy(factory)
          );
    }
  }

  /**
   * Fixes kind at 6, so get() builds a LoginRepository.
   */
  public static ServiceProvider forSixth(javax.inject.Provider factory) {
    return new ServiceProvider(factory, 6);
  }

  /**
   * Fixes kind at 7, so get() builds a DateFormatter from the factory's CoroutineDispatcher value.
   */
  public static ServiceProvider forSeventh(javax.inject.Provider factory) {
    return new ServiceProvider(factory, 7);
  }
}
