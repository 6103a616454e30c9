/*
 * Builds a VideoFeedViewModel from twenty injected sources, one per constructor argument. The
 * constructor only stores each source, and nothing is read until get() is called. Each get() call
 * reads every source once and makes a new view model. All twenty arrive as plain Provider values.
 */
package videofeed.player;

import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData;

import app.premium.GetLoginStatusUseCase;
import app.premium.GetVideoSubscriptionPromptDataUseCase;
import app.di.service.SubscriptionTracker;
import app.ui.base.ScreenInfo;
import app.video.events.VideoFeedTracker;
import tracking.DayEventTracking;
import ui.textscale.TextScaleState;
import videofeed.AdjacentPagesUseCase;
import videofeed.MarkVideoFeedScrollFtueUseCase;
import videofeed.MarkLanlaTroUseCase;
import videofeed.PreloadPagesUseCase;
import videofeed.ReadScrollFtueFlagUseCase;
import videofeed.ReadVideoFeedFlagUseCase;
import videofeed.ShuffleVideoFeedUseCase;
import videofeed.VideoFeedAutoRefreshUseCase;
import videofeed.VideoFeedRefreshConfig;
import videofeed.VideoFeedRepositoryWrapper;
import videofeed.VideoLastTimeUpdateUseCase;
import videofeed.VideoShareUseCase;
import dagger.internal.Factory;

public final class VideoFeedFactory implements Factory {

  /**
   * Each field's type argument, not its name, tells what it holds: for example, ownerProvider
   * yields VideoFeedRepositoryWrapper and deepLinkProvider yields VideoFeedRefreshConfig.
   */
  public final javax.inject.Provider<VideoFeedRepositoryWrapper> ownerProvider;
  public final javax.inject.Provider<VideoFeedRefreshConfig> deepLinkProvider;
  public final javax.inject.Provider<VideoFeedDeepLinkData> deepLinkDataProvider;
  public final javax.inject.Provider<VideoFeedAutoRefreshUseCase> configProvider;
  public final javax.inject.Provider<VideoLastTimeUpdateUseCase> settingsProvider;
  public final javax.inject.Provider<PreloadPagesUseCase> adsProvider;
  public final javax.inject.Provider<AdjacentPagesUseCase> itemProvider;
  public final javax.inject.Provider<ReadVideoFeedFlagUseCase> mapperProvider;
  public final javax.inject.Provider<VideoShareUseCase> pagerProvider;
  public final javax.inject.Provider<GetVideoSubscriptionPromptDataUseCase> trackerProvider;
  public final javax.inject.Provider<GetLoginStatusUseCase> loaderProvider;
  public final javax.inject.Provider<VideoFeedTracker> imageProvider;
  public final javax.inject.Provider<ScreenInfo> bookmarkProvider;
  public final javax.inject.Provider<DayEventTracking> shareProvider;
  public final javax.inject.Provider<SubscriptionTracker> analyticsProvider;
  public final javax.inject.Provider<MarkLanlaTroUseCase> playerProvider;
  public final javax.inject.Provider<ShuffleVideoFeedUseCase> routerProvider;
  public final javax.inject.Provider<TextScaleState> cacheProvider;
  public final javax.inject.Provider<ReadScrollFtueFlagUseCase> sessionProvider;
  public final javax.inject.Provider<MarkVideoFeedScrollFtueUseCase> stateProvider;

  /**
   * Arguments map to fields by position: provider through provider15 fill ownerProvider through
   * analyticsProvider, and the last five fill playerProvider through stateProvider.
   * For example, provider3 becomes deepLinkDataProvider and providerFactory2 becomes
   * playerProvider.
   */
  public VideoFeedFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11, javax.inject.Provider provider12, javax.inject.Provider provider13, javax.inject.Provider provider14, javax.inject.Provider provider15, javax.inject.Provider providerFactory2, javax.inject.Provider providerFactory1, javax.inject.Provider configProvider, javax.inject.Provider providerFactory3, javax.inject.Provider serviceFactory) {
    this.ownerProvider = provider;
    this.deepLinkProvider = provider2;
    this.deepLinkDataProvider = provider3;
    this.configProvider = provider4;
    this.settingsProvider = provider5;
    this.adsProvider = provider6;
    this.itemProvider = provider7;
    this.mapperProvider = provider8;
    this.pagerProvider = provider9;
    this.trackerProvider = provider10;
    this.loaderProvider = provider11;
    this.imageProvider = provider12;
    this.bookmarkProvider = provider13;
    this.shareProvider = provider14;
    this.analyticsProvider = provider15;
    this.playerProvider = providerFactory2;
    this.routerProvider = providerFactory1;
    this.cacheProvider = configProvider;
    this.sessionProvider = providerFactory3;
    this.stateProvider = serviceFactory;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the sources are read in field order, from
    // ownerProvider to stateProvider. Their positions here must line up with the
    // VideoFeedViewModel constructor parameters, and a source that throws stops the view model
    // from being built.
    return new VideoFeedViewModel(this.ownerProvider.get(), this.deepLinkProvider.get(), this.deepLinkDataProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.adsProvider.get(), this.itemProvider.get(), this.mapperProvider.get(), this.pagerProvider.get(), this.trackerProvider.get(), this.loaderProvider.get(), this.imageProvider.get(), this.bookmarkProvider.get(), this.shareProvider.get(), this.analyticsProvider.get(), this.playerProvider.get(), this.routerProvider.get(), this.cacheProvider.get(), this.sessionProvider.get(), this.stateProvider.get());
  }
}
