/*
 * Builds one of 28 objects, mostly use cases pairing a repository or data source with a CoroutineDispatcher
 * value, from exactly two providers. An integer fixed at construction picks the branch, so one
 * instance always produces the same kind of object, and a new one on each get. Both providers are
 * resolved, first then second, before the chosen constructor runs. The casts tie each index to the
 * provider types it needs, and a mismatch shows up as a ClassCastException inside get rather than
 * at construction.
 */
package app.factory2;

import android.content.Context;

import app.activities.FetchActivitiesCountUseCase;
import app.activities2.ActivitiesCountDataSources;
import auth3.DefaultHeaderInterceptor;
import app.bookmark.repository.BookmarkCountRepository;
import app.bookmark.status.FetchBookmarkReadStatusUseCase;
import bottomsheet2.BottomSheetRepository;
import app.bottomsheet.usecase.FetchBottomSheetUseCase;
import cysatra.UpdateFeedOrderUseCase;
import app.cysatra.room.CategoryPreferenceRepository;
import app.config.sync.UserConfigSources;
import appinfo.IApp;
import deviceinfo.DeviceInfoDataSource;
import app.di.service.SubscriptionTracker;
import app.epaper.domain.EpaperImageRequestControllerUseCase;
import app.epaper.domain.MarkScreenRotateChangeFtueUsecase;
import epaper.ftue.GetEpaperDataChangeFtueUsecase;
import app.epaper.imagerequest.EpaperImageRepository;
import app.epaper.imagerequest.EpaperRepository;
import app.factory5.LocationSelectionRepository;
import ftue.data.FtueSharedPreferences;
import gdprconsent.MarkGdprConsentUseCase;
import locationselection.GetLocalSelectedRajyaListUseCase;
import locationselection.SaveGpsAddressUseCase;
import app.login3.LoginRepository;
import app.net.AppInfoSource;
import notificationsettings2.NotificationSettingsRepository;
import app.notificationsettings.domain.UpdateNotificationPermissionShownUseCase;
import onboard.data.OnboardLocalDataSource;
import paywall.PremiumStatusViewModel;
import analytics.AnalyticsTracker;
import app.prefetch.VideoFeedRepository;
import app.premium.ObservePremiumActiveUseCase;
import app.profile.domain.IsCountryEligibleUseCase;
import app.providers.MarkReferralBottomSheetShownUseCase;
import analytics.rewards.RewardsReferralAnalytics;
import app.referral2.ReferralRewardProcessInitViewModel;
import app.repo.HomeDataSources;
import app.subscription.SubscriptionCommonRepository;
import subscription.cancel.CancelSubscriptionConsentViewModel;
import app.subscription3.ObserveSubscriptionStateUseCase;
import subscription.payment.SubscriptionDataRepository;
import app.subscription.usecase.OfferDataUseCase;
import subscription.usecase.FetchSubscriptionDetailIntroUseCase;
import app.user.local.UserLocalDataSources;
import app.userconfig.domain.ActivateUserConfigUseCase;
import profile.domain.UserProfileDataUseCase;
import usersync2.CheckForUserPrefSyncUseCase;
import usersync.worker.UserPreferenceSyncWorkerRepository;
import video.detail.usecase.IsVideoDetailViewedUseCase;
import videodetail.repository.VideoDetailRepository;
import videofeed.MarkVideoFeedScrollFtueUseCase;

/**
 * Provider that builds one of several dependencies from two providers; {@code caseIndex} selects
 * which one.
 */
public final class ServiceFactory implements dagger.internal.Factory {

  /**
   * Values 0 through 26 select an explicit branch; any other value, negatives included, falls to
   * the default branch.
   */
  public final int caseIndex;
  public final javax.inject.Provider provider1;
  public final javax.inject.Provider provider2;

  /**
   * Neither the index nor the providers are checked here; a wrong pairing is only discovered when
   * get runs.
   */
  public ServiceFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, int i) {
    this.caseIndex = i;
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  /**
   * Fixes the index at 18, so get yields a DeviceInfoDataSource built from a Context in provider1
   * and a CoroutineDispatcher in provider2.
   */
  public static ServiceFactory create(javax.inject.Provider provider1, javax.inject.Provider provider2) {
    return new ServiceFactory(provider1, provider2, 18);
  }

  /**
   * Fixes the index at 24, so get yields an ObservePremiumActiveUseCase from a
   * SubscriptionCommonRepository and a CoroutineDispatcher. The default branch takes that same type as its
   * first dependency, so a factory from this method fits as provider1 of another ServiceFactory
   * whose index falls to the default.
   */
  public static ServiceFactory createAlternate(javax.inject.Provider provider1, javax.inject.Provider provider2) {
    return new ServiceFactory(provider1, provider2, 24);
  }

  @Override public final Object get() {
    Object[] objArr;
    switch (caseIndex) {
      case 0:
        // Values are gathered into an array and then cast by position; every branch gathers
        // provider1 before provider2, so any side effects of the providers happen in that order.
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new HomeDataUseCase((HomeDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 1:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branches 1 and 26 take the same LoginRepository and CoroutineDispatcher pair, so identical providers
        // can back either and only the index decides which use case comes out.
        return new HomeFlowUseCase((LoginRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 2:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new OnboardLocalUseCase((OnboardLocalDataSource) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 3:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new EpaperImageRequestControllerUseCase((EpaperImageRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 4:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new MarkScreenRotateChangeFtueUsecase((EpaperRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 5:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new FetchActivitiesCountUseCase((ActivitiesCountDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 6:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new FetchSubscriptionDetailIntroUseCase((SubscriptionCommonRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 7:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Reversed order: here provider1 must supply the CoroutineDispatcher and provider2 the
        // EpaperDataSources, unlike the neighbouring branches.
        return new GetEpaperDataChangeFtueUsecase((app.epaper.repository.EpaperDataSources) objArr[1], (kotlinx.coroutines.CoroutineDispatcher) objArr[0]);
      case 8:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new FetchBottomSheetUseCase((BottomSheetRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 9:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branches 9 and 10 read the same LocationSelectionRepository and CoroutineDispatcher, so one provider
        // pair serves both.
        return new GetLocalSelectedRajyaListUseCase((LocationSelectionRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 10:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new SaveGpsAddressUseCase((LocationSelectionRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 11:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new MarkGdprConsentUseCase((onboarding2.OnboardingDataSourceHolder) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 12:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new IsCountryEligibleUseCase((UserLocalDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 13:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branches 13, 15, 21 and 23 take no CoroutineDispatcher; both providers supply collaborators such as
        // another use case, analytics, tracking or logging objects.
        return new ReferralRewardProcessInitViewModel((MarkReferralBottomSheetShownUseCase) objArr[0],
            (RewardsReferralAnalytics) objArr[1]);
      case 14:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new OfferDataUseCase((SubscriptionDataRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 15:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new CancelSubscriptionConsentViewModel((ObserveSubscriptionStateUseCase) objArr[0],
            (SubscriptionTracker) objArr[1]);
      case 16:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new IsVideoDetailViewedUseCase((VideoDetailRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 17:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new MarkVideoFeedScrollFtueUseCase((VideoFeedRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 18:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new DeviceInfoDataSource((Context) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 19:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new FetchBookmarkReadStatusUseCase((BookmarkCountRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 20:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new UpdateNotificationPermissionShownUseCase((OnboardLocalDataSource) objArr[0],
            (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 21:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Result is an interceptor built from an IApp and an AppInfoSource rather than a use case;
        // callers cast the returned Object to that type.
        return new DefaultHeaderInterceptor((IApp) objArr[0], (AppInfoSource) objArr[1]);
      case 22:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new ActivateUserConfigUseCase((UserConfigSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 23:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new CheckForUserPrefSyncUseCase((UserPreferenceSyncWorkerRepository) objArr[0],
            (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 24:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new ObservePremiumActiveUseCase((SubscriptionCommonRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 25:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new UpdateFeedOrderUseCase((FtueSharedPreferences) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 26:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new UserProfileDataUseCase((LoginRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      default:
        // Reached for 27 and every unlisted index; expects an ObservePremiumActiveUseCase from
        // provider1 and an AnalyticsTracker from provider2.
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new PremiumStatusViewModel((ObservePremiumActiveUseCase) objArr[0], (AnalyticsTracker) objArr[1]);
    }
  }
}
