/*
 * Builds one of three objects, each from four injected providers, with the id choosing which one.
 * Every call to get() asks all four providers for a value and constructs a new instance; nothing
 * is cached here. The provider order is fixed per case, so callers must supply the providers in
 * the order that case casts them.
 */
package app.factories;

import android.content.Context;

import app.analytics6.ScreenAnalyticsTracker;
import app.login3.LoginLocalDataSource;
import app.userconfig.ConfigLocalDataSource;
import app.injection2.QrInfoViewModel;
import app.ui.base.ScreenInfo;
import app.notification2.NotificationDependencies;
import app.notification.prefs.NotificationPrefsRepository;
import notificationsettings.NotificationSettingsDataSource;
import notificationsettings2.NotificationSettingsRepository;
import beldanor.QrInfoTitleUseCase;
import beldanor.QrInfoUseCase;
import subscription.SubscriptionCommonLocalDataSource;
import login.remote.LoginRemoteDataSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CompositeProviderFactory implements Factory {
   // Selects which object this factory builds.
   public final int $id;
   /**
    * The meaning of each provider depends on the id, for example a LoginLocalDataSource for id 0
    * but a Context for id 1.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;

   public CompositeProviderFactory(Provider firstProvider, Provider secondProvider, Factory thirdProvider, Provider fourthProvider, int id) {
      this.$id = id;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   @Override
   public final Object get() {
      // Id 0 builds the user-profile data sources, id 1 the notification settings repository, and
      // any other id the QR info view model.
      switch (this.$id) {
         case 0:
            // Each cast must match what the provider returns, or get() throws ClassCastException.
            return new UserProfileDataSources((LoginLocalDataSource)this.firstProvider.get(), (ConfigLocalDataSource)this.secondProvider.get(), (SubscriptionCommonLocalDataSource)this.thirdProvider.get(), (LoginRemoteDataSource)this.fourthProvider.get());

         case 1:
            return new NotificationSettingsRepository((Context)this.firstProvider.get(), (NotificationDependencies)this.secondProvider.get(), (NotificationSettingsDataSource)this.thirdProvider.get(), (NotificationPrefsRepository)this.fourthProvider.get());

         default:
            // A fresh QrInfoViewModel comes back on each call.
            return new QrInfoViewModel((ScreenInfo)this.firstProvider.get(), (QrInfoUseCase)this.secondProvider.get(), (QrInfoTitleUseCase)this.thirdProvider.get(), (ScreenAnalyticsTracker)this.fourthProvider.get());
      }
   }
}
