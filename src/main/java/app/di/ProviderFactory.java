/*
 * Builds one of seven objects per get(), selected by type, from two providers plus a third
 * argument. That third argument is another provider, or for type 6 a UserProfileDeepLinkHandler
 * held directly. The main constructor and both static helpers fix types 0 to 5, and the second
 * constructor sets type 6. Every call reads its providers afresh and returns a new instance.
 */
package app.di;

import android.content.Context;

import autostart.AutoStartPermissionHelper;
import autostart.NotificationSettingsAnalytics;

import app.deeplink5.UserProfileDeepLinkHandler;

import app.device.DeviceInfoDataSource;

import factory.LocalProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import imagestory.BaseImageStoryViewModel;

import javax.inject.Provider;

import app.location.analytics.LocationSelectionAnalytics;

import app.factory5.LocationSelectionRepository;

import locationselection.CheckValidCityUseCase;

import app.login3.LoginLocalDataSource;
import app.login3.LoginSharedPreferences;

import app.notificationsettings.domain.GetNotificationAutostartUsecase;

import notificationsettings.viewmodel.NotificationAutostartViewModel;

import app.offer.deps.OfferDependencies;

import onboard.data.OnboardLocalDataSource;

import app.premium.CreateOrderUsecase;

import analytics.imagestory.ImageStoryAnalytics;

import imagestory.usecase.ImageStoryByIdUseCase;
import imagestory.usecase.ImageStoryFlowUseCase;

import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;

import subscription.usecase.FetchSubscriptionIntroUseCase;

import subscription.SubscriptionCommonLocalDataSource;

import app.subscription2.SubscriptionIntroPrefs;

import app.di.service.SubscriptionTracker;

import app.user.local.UserLocalDataSources;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements dagger.internal.Factory {
  public final Provider arg0Provider;

  public final Provider arg1Provider;

  /**
   * Typed Object because types 0 to 5 store a provider here that get() casts back to Provider, while
   * type 6 stores the handler itself.
   */
  public final Object arg2;

  public final int type;

  public ProviderFactory(Provider arg0Provider, Provider arg1Provider, Provider arg2, int type) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2 = arg2;
    this.type = type;
  }

  /**
   * The arguments shift: the handler goes to arg2, the second argument to arg0Provider and the
   * third to arg1Provider. This matches the order in which the default case of get() reads them.
   */
  public ProviderFactory(UserProfileDeepLinkHandler uomUserServiceClient, Provider arg1Provider,
      Provider arg2Provider) {
    this.type = 6;
    this.arg2=uomUserServiceClient;
    this.arg0Provider=arg1Provider;
    this.arg1Provider=arg2Provider;
  }

  /**
   * LocalProvider fills the Provider parameter, so case 4 casts it back and calls get() for the
   * OnboardLocalDataSource argument.
   */
  public static ProviderFactory createWithLocalProvider(Provider arg0Provider,
      Provider arg1Provider, LocalProvider localProvider ) {
    return new ProviderFactory(arg0Provider,arg1Provider,localProvider,4);
  }

  /**
   * Type 5 builds SubscriptionLocalDataSource, with defaultProvider supplying
   * SubscriptionIntroPrefs.
   */
  public static ProviderFactory createWithDefault(Provider arg0Provider, Provider arg1Provider, Provider defaultProvider) {
    return new ProviderFactory(arg0Provider,arg1Provider,defaultProvider,5);
  }

  @Override
  public Object get() {
    switch (type) {
      case 0: return new EpaperSubsIntroViewModel((FetchSubscriptionIntroUseCase) arg0Provider.get(), (CreateOrderUsecase) arg1Provider.get(), (SubscriptionTracker) ((Provider) arg2).get());
      case 1: return new BaseImageStoryViewModel((ImageStoryByIdUseCase) arg0Provider.get(), (ImageStoryFlowUseCase) arg1Provider.get(), (ImageStoryAnalytics) ((Provider) arg2).get());
      case 2: return new CheckValidCityUseCase((LocationSelectionRepository) arg0Provider.get(), (LocationSelectionAnalytics) arg1Provider.get(), (CoroutineDispatcher) ((Provider) arg2).get());
      case 3: return new NotificationAutostartViewModel((GetNotificationAutostartUsecase) arg0Provider.get(), (AutoStartPermissionHelper) arg1Provider.get(), (NotificationSettingsAnalytics) ((Provider) arg2).get());
      case 4: return new UserLocalDataSources((OfferDependencies) arg0Provider.get(), (LoginLocalDataSource) arg1Provider.get(), (OnboardLocalDataSource) ((Provider) arg2).get());
      case 5: return new SubscriptionCommonLocalDataSource((SubscriptionStatusDao) arg0Provider.get(), (SubscriptionConfigDao) arg1Provider.get(), (SubscriptionIntroPrefs) ((Provider) arg2).get());
      // Any type outside 0 to 5 lands here, so arg2 must then be a UserProfileDeepLinkHandler or
      // the cast throws ClassCastException.
      default: {
        UserProfileDeepLinkHandler module = (UserProfileDeepLinkHandler) arg2;
        Context appContext = (Context) arg0Provider.get();
        LoginSharedPreferences loginSharedPreferences = (LoginSharedPreferences) arg1Provider.get();
        // Dereferencing the handler makes a null one fail with NullPointerException. This happens
        // after both providers are read but before DeviceInfoDataSource is built. The handler
        // itself is not passed on.
        module.getClass();
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(loginSharedPreferences, "loginSharedPreferences");
        return new DeviceInfoDataSource(appContext,loginSharedPreferences);
      }
    }
  }
}
