/*
 * Builds one of five objects that each need six dependencies, pulling them from six wrapped
 * providers. The caseId fixed at construction selects the target. The slot order must match that
 * target's constructor parameter order, because each provider's result is cast positionally. Each
 * get() call fetches all six dependencies again and constructs a new instance. The static factory
 * fixes the case that reaches the default branch.
 */
package app.repo;

import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData;

import auth3.AuthUidProvider;
import cysatra.FetchCategoriesPrefUseCase;
import cysatra.SetDradeLioUseCase;
import cysatra.UpdateFeedOrderUseCase;
import cysatra.UpdateFeedSortUseCase;
import talrovan.CysaTraViewModel;
import app.city.CityDataDao;
import app.date.DateFormatter;
import app.epaper.domain.EpaperPageFetchUseCase;
import app.epaper.domain.GetEpaperImageUseCase;
import app.epaper.domain.ImageDownloadUseCase;
import app.epaper.domain.PageRequestControllerUseCase;
import app.epaper.prefs.EpaperCityVersionHolder;
import app.epaper.filepath.EpaperImageFilePathProvider;
import app.epaper.imagedownload.EpaperImageViewModel;
import ftue.data.FtueLocalDataSource;
import app.factory.HomePreferencesHolder;
import onboard.data.OnboardLocalDataSource;
import app.database.migration.RemoteFetcher;
import analytics.screen.ScreenEventTracker;
import app.theme.data.AppThemeLocalDataSource;
import data.remote.update.UpdateApiHolder;
import app.videofeed.db.VideoFeedDao2;
import app.videofeed.db.LanlaTroDao;
import features.videofeed.boundary.VideoDetailRemoteDataSource;
import videodetail.repository.VideoDetailRepository;
import app.di.factories.VideoFeedPersistentDataSource;
import app.di.factories.VideoFeedSharedPref;
import app.videofeed3.VideoDetailLocalDataSource;
import lanlatro.LanlaTroRepository;

public final class MultiDepProvider implements dagger.internal.Factory {
  public final int caseId;

  /**
   * What each slot must supply depends on caseId. Slot 1 feeds FtueLocalDataSource for case 0 but
   * VideoDetailLocalDataSource for case 3, so an instance wired for one case cannot be switched to
   * another.
   */
  public final javax.inject.Provider provider1;

  public final javax.inject.Provider provider2;

  public final javax.inject.Provider provider3;

  public final javax.inject.Provider provider4;

  public final javax.inject.Provider provider5;

  public final javax.inject.Provider provider6;

  public MultiDepProvider(javax.inject.Provider provider1, javax.inject.Provider provider2,
      javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, int caseId) {
    this.caseId = caseId;

    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
  }

  /**
   * Passes 4, which matches no explicit case and so lands in the default branch. With this factory
   * the providers must yield, in order, RemoteFetcher, VideoFeedDao2, CityDataDao,
   * VideoFeedSharedPref, a CoroutineDispatcher and LanlaTroDao.
   */
  public static MultiDepProvider create(javax.inject.Provider provider1, javax.inject.Provider provider2,
      javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
    return new MultiDepProvider(provider1, provider2, provider3, provider4, provider5, provider6, 4);
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so provider1 is called first. A failed cast on a
    // later slot aborts construction after the earlier providers have already been called.
    switch(caseId) {
      case 0:
        return new HomeDataSources((FtueLocalDataSource)provider1.get(), (HomePreferencesHolder)provider2.get(), (UpdateApiHolder)provider3.get(), (AppThemeLocalDataSource)provider4.get(), (OnboardLocalDataSource)provider5.get(), (AuthUidProvider)provider6.get());
      case 1:
        return new EpaperImageViewModel((ImageDownloadUseCase)provider1.get(), (EpaperImageFilePathProvider)provider2.get(), (GetEpaperImageUseCase)provider3.get(), (EpaperPageFetchUseCase)provider4.get(), (PageRequestControllerUseCase)provider5.get(), (EpaperCityVersionHolder)provider6.get());
      case 2:
        return new CysaTraViewModel((FetchCategoriesPrefUseCase)provider1.get(), (SetDradeLioUseCase)provider2.get(), (UpdateFeedOrderUseCase)provider3.get(), (UpdateFeedSortUseCase)provider4.get(), (ScreenEventTracker)provider5.get(), (CategoryPreferenceDeepLinkData)provider6.get());
      case 3:
        // Case 3 and the default branch both take a CoroutineDispatcher, but from different slots: slot 3 here
        // and slot 5 in the default branch. Both also share DAO or data-source types with other
        // cases, so slot wiring must be checked per case.
        return new VideoDetailRepository((VideoDetailLocalDataSource)provider1.get(), (VideoDetailRemoteDataSource)provider2.get(), (kotlinx.coroutines.CoroutineDispatcher)provider3.get(), (LanlaTroRepository)provider4.get(), (FtueLocalDataSource)provider5.get(), (DateFormatter)provider6.get());
      default:
        return new VideoFeedPersistentDataSource((RemoteFetcher)provider1.get(), (VideoFeedDao2)provider2.get(), (CityDataDao)provider3.get(), (VideoFeedSharedPref)provider4.get(), (kotlinx.coroutines.CoroutineDispatcher)provider5.get(), (LanlaTroDao)provider6.get());
    }
  }
}
