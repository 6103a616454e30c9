/*
 * Builds one of 26 objects, mostly use cases pairing a repository or data source with a CoroutineDispatcher
 * value, from exactly two providers. The integer fixed at construction picks the branch; create
 * and createAlternate fix two common choices. Each get resolves provider1 then provider2, casts
 * them by position and returns a new object. A provider of the wrong type fails with
 * ClassCastException only when get runs.
 */
package app.factory2;

import android.content.Context;

import analytics.imagestory.ImageStoryAnalytics;
import analytics.techlog.TechLogAnalytics;
import elmera.ElmeRaHelper;
import apptheme.AppThemeHolder;
import app.bookmark.repository.BookmarkCountRepository;
import app.bookmark.status.UpdateBookmarkReadStatusUseCase;
import app.city.CityDataDao;
import app.config.sync.UserConfigSources;
import appinfo.IApp;
import app.device.DeviceInfoDataSource;
import app.epaper.domain.EditionFlowUseCase;
import app.epaper.domain.GetCurrentTimeStateUseCase;
import app.epaper.imagerequest.EpaperRepository;
import app.factory5.LocationSelectionRepository;
import ftue.data.FtueLocalDataSource;
import ftue.data.FtueSharedPreferences;
import imagestory.ImageStoryPagerViewModel;
import app.imagestory.db.ImageStoryWidgetDao;
import imagestory.repository.ImageStoryRepository;
import imagestory.usecase.ImageStoryByIdUseCase;
import imagestory.usecase.ImageStoryRequestFlowUseCase;
import locationselection.CityListFlowUseCase;
import locationselection.GetLocalSelectedRajyaUseCase;
import locationselection.SelectCityUseCase;
import app.login.domain.AdvertisingIdUseCase;
import app.login3.IsLoggedInUseCase;
import app.prefetch.VideoFeedRepository;
import app.premium.IsPremiumActiveUserDataUseCase;
import app.profile.domain.GetDebugInfoUseCase;
import app.profile.domain.ResetPostJobEnabledUseCase;
import app.repo.HomeDataSources;
import beldanor.QrInfoTitleUseCase;
import beldanor.data.QrScanRepository;
import app.subscription.SubscriptionCommonRepository;
import subscription.payment.SubscriptionDataRepository;
import app.subscription.usecase.PaymentRequestUseCase;
import subscription.usecase.FetchSubscriptionExpireUseCase;
import app.theme.usecase.GetDarkModeUseCase;
import app.user.local.UserLocalDataSources;
import app.userconfig.domain.GetUserConfigUseCase;
import app.userprofile.UserProfileFlowControllerViewModel;
import video.detail.usecase.ShuffleVideoDetailUseCase;
import videodetail.repository.VideoDetailRepository;
import videofeed.VideoLastTimeUpdateUseCase;
import app.widget.data.ImageStoryCityDaos;

/**
 * Provider that builds one of several dependencies from two providers; {@code caseIndex} selects
 * which one.
 */
public final class ProviderFactory implements dagger.internal.Factory {

  /**
   * Values 0 to 24 are explicit; 25 and any other value reach the default that builds
   * IsPremiumActiveUserDataUseCase.
   */
  public final int caseIndex;
  public final javax.inject.Provider provider1;
  public final javax.inject.Provider provider2;

  public ProviderFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, int i) {
    this.caseIndex = i;
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  /**
   * Index 16: get yields an ElmeRaHelper from a Context in provider1 and an IApp in provider2.
   */
  public static ProviderFactory create(javax.inject.Provider provider1, javax.inject.Provider provider2) {
    return new ProviderFactory(provider1, provider2, 16);
  }

  /**
   * Index 23: get yields a FtueLocalDataSource from FtueSharedPreferences in provider1 and a
   * CoroutineDispatcher in provider2.
   */
  public static ProviderFactory createAlternate(javax.inject.Provider provider1, javax.inject.Provider provider2) {
    return new ProviderFactory(provider1, provider2, 23);
  }

  @Override
  public final Object get() {
    Object[] objArr;
    switch (caseIndex) {
      case 0:
        // Both providers are queried on every call, provider1 first, so nothing is cached between
        // calls.
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branches 0, 1 and 2 all take HomeDataSources plus CoroutineDispatcher, so identical providers can
        // back any of them and only the index decides the result.
        return new HomeDataUseCase((HomeDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 1:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new GetHomeStringUseCase((HomeDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 2:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new VideoBottomTabFtueUseCase((HomeDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 3:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branches 3 and 4 share the EpaperRepository and CoroutineDispatcher pair; 10, 11 and 12 likewise
        // share LocationSelectionRepository.
        return new GetCurrentTimeStateUseCase((EpaperRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 4:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new EditionFlowUseCase((EpaperRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 5:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new FetchSubscriptionExpireUseCase((SubscriptionCommonRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 6:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new GetDarkModeUseCase((AppThemeHolder) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 7:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branch 7 combines two DAOs and takes no CoroutineDispatcher.
        return new ImageStoryCityDaos((ImageStoryWidgetDao) objArr[0], (CityDataDao) objArr[1]);
      case 8:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new ImageStoryByIdUseCase((ImageStoryRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 9:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Branches 9 and 19 build view models from a use case in provider1 and an analytics object
        // in provider2.
        return new ImageStoryPagerViewModel((ImageStoryRequestFlowUseCase) objArr[0], (ImageStoryAnalytics) objArr[1]);
      case 10:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new CityListFlowUseCase((LocationSelectionRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 11:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new GetLocalSelectedRajyaUseCase((LocationSelectionRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 12:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new SelectCityUseCase((LocationSelectionRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 13:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new AdvertisingIdUseCase((DeviceInfoDataSource) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 14:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new GetDebugInfoUseCase((UserLocalDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 15:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new ResetPostJobEnabledUseCase((UserLocalDataSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 16:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new ElmeRaHelper((Context) objArr[0], (IApp) objArr[1]);
      case 17:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new QrInfoTitleUseCase((QrScanRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 18:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new PaymentRequestUseCase((SubscriptionDataRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 19:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new UserProfileFlowControllerViewModel((IsLoggedInUseCase) objArr[0], (TechLogAnalytics) objArr[1]);
      case 20:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new ShuffleVideoDetailUseCase((VideoDetailRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 21:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        // Reversed order: provider1 must supply the CoroutineDispatcher and provider2 the VideoFeedRepository,
        // unlike the neighbouring branches.
        return new VideoLastTimeUpdateUseCase((VideoFeedRepository) objArr[1], (kotlinx.coroutines.CoroutineDispatcher) objArr[0]);
      case 22:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new UpdateBookmarkReadStatusUseCase((BookmarkCountRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 23:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new FtueLocalDataSource((FtueSharedPreferences) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      case 24:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new GetUserConfigUseCase((UserConfigSources) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
      // Default covers 25 and every unlisted index, negatives included.
      default:
        objArr = new Object[]{this.provider1.get(), this.provider2.get()};
        return new IsPremiumActiveUserDataUseCase((SubscriptionCommonRepository) objArr[0], (kotlinx.coroutines.CoroutineDispatcher) objArr[1]);
    }
  }
}
