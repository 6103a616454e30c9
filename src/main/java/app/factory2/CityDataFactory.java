/*
 * Builds one of five objects from exactly three providers, chosen by an index fixed at
 * construction. get resolves provider1, provider2 and provider3 in that order on every call, then
 * casts them by position for the chosen constructor. A new object comes back each time, and a
 * provider of the wrong type fails with ClassCastException only when get runs.
 */
package app.factory2;

import deeplink3.DeepLinkResolveViewModel;
import app.di3.ReferringParamsLogger;
import deeplink2.ResolveDeepLinkUseCase;
import deviceinfo.DeviceInfoDataSource;
import app.feed.series.EvtaNexFeedRepository;
import app.notification2.AutoStartSettingsPref;
import app.autostart.NotificationAutoStartDao;
import app.notification.dao.NotificationCategoryDao;
import app.notification.StickyNotificationScheduler;
import app.notification2.NotificationDependencies;
import deeplink2.OnboardUseCase;
import app.providers.ReferralGetBranchUrlFallbackUseCase;
import app.referral.repository.ReferralRepository;
import app.series.SeriesRepository;
import evtaNex.EvtaNexRepository;
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource;

/**
 * Provider that builds one of several dependencies from three providers; {@code caseIndex} selects
 * which one.
 */
public final class CityDataFactory implements dagger.internal.Factory {

  /**
   * Values 0 to 3 select explicit branches; 4 and any other value, negatives included, reach the
   * default that builds NotificationDependencies.
   */
  public final int caseIndex;
  public final javax.inject.Provider provider1;
  public final javax.inject.Provider provider2;
  public final javax.inject.Provider provider3;

  public CityDataFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
    this.caseIndex = i;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  @Override public final Object get() {
    Object[] objArr;
    switch (caseIndex) {
      case 0:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get()};
        // Branch 0 needs a SessionCountUseCase, a StickyNotificationScheduler and a CoroutineDispatcher, in
        // that order.
        return new StickyNotificationScheduleUseCase((OnboardLocalUseCase) objArr[0],
            (StickyNotificationScheduler) objArr[1], (kotlinx.coroutines.CoroutineDispatcher) objArr[2]);
      case 1:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get()};
        return new DeepLinkResolveViewModel((ResolveDeepLinkUseCase) objArr[0], (OnboardUseCase) objArr[1],
            (ReferringParamsLogger) objArr[2]);
      case 2:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get()};
        // Here the CoroutineDispatcher sits in the middle slot, between the ReferralRepository and the
        // DeviceInfoDataSource. ViewModelFactory relies on this branch, so the instance it
        // receives must carry index 2.
        return new ReferralGetBranchUrlFallbackUseCase((ReferralRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1],
            (DeviceInfoDataSource) objArr[2]);
      case 3:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get()};
        return new EvtaNexFeedRepository((EvtaNexRepository) objArr[0], (SeriesRepository) objArr[1],
            (CityLocalDataSource) objArr[2]);
      default:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get()};
        return new NotificationDependencies((NotificationCategoryDao) objArr[0], (NotificationAutoStartDao) objArr[1],
            (AutoStartSettingsPref) objArr[2]);
    }
  }
}
