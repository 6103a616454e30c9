/*
 * Builds a VideoFeedViewModel from twenty injected sources, one per constructor argument. The
 * constructor only stores each source, and nothing is read until get() is called. Each get() call
 * reads every source once and makes a new view model. The first fifteen sources arrive as plain
 * jv.a_2 values, while the last five are the concrete ProviderFactory2, ProviderFactory1,
 * ConfigProvider, ProviderFactory3 and ServiceFactory types.
 */
package videofeed.player;

import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData;

import app.factory2.ProviderFactory1;
import app.factory2.ProviderFactory2;
import app.factory2.ProviderFactory3;
import app.factory2.ServiceFactory;
import app.factory4.ConfigProvider;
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
import videofeed.VideoFeedAutoRefreshDependencies;
import videofeed.VideoFeedRefreshConfig;
import videofeed.VideoFeedRepositoryWrapper;
import videofeed.VideoLastTimeUpdateUseCase;
import videofeed.VideoShareUseCase;
import injection.MapProvider;

public final class VideoFeedFactory implements MapProvider {

  /**
   * Each field's type argument, not its name, tells what it holds: for example, ownerProvider
   * yields VideoFeedRepositoryWrapper and deepLinkProvider yields VideoFeedRefreshConfig.
   */
  public final jv.a_2<VideoFeedRepositoryWrapper> ownerProvider;
  public final jv.a_2<VideoFeedRefreshConfig> deepLinkProvider;
  public final jv.a_2<VideoFeedDeepLinkData> deepLinkDataProvider;
  public final jv.a_2<VideoFeedAutoRefreshDependencies> configProvider;
  public final jv.a_2<VideoLastTimeUpdateUseCase> settingsProvider;
  public final jv.a_2<PreloadPagesUseCase> adsProvider;
  public final jv.a_2<AdjacentPagesUseCase> itemProvider;
  public final jv.a_2<ReadVideoFeedFlagUseCase> mapperProvider;
  public final jv.a_2<VideoShareUseCase> pagerProvider;
  public final jv.a_2<GetVideoSubscriptionPromptDataUseCase> trackerProvider;
  public final jv.a_2<GetLoginStatusUseCase> loaderProvider;
  public final jv.a_2<VideoFeedTracker> imageProvider;
  public final jv.a_2<ScreenInfo> bookmarkProvider;
  public final jv.a_2<DayEventTracking> shareProvider;
  public final jv.a_2<SubscriptionTracker> analyticsProvider;
  public final jv.a_2<MarkLanlaTroUseCase> playerProvider;
  public final jv.a_2<ShuffleVideoFeedUseCase> routerProvider;
  public final jv.a_2<TextScaleState> cacheProvider;
  public final jv.a_2<ReadScrollFtueFlagUseCase> sessionProvider;
  public final jv.a_2<MarkVideoFeedScrollFtueUseCase> stateProvider;

  /**
   * Arguments map to fields by position: provider through provider15 fill ownerProvider through
   * analyticsProvider, and the five concrete factories fill playerProvider through stateProvider.
   * For example, provider3 becomes deepLinkDataProvider and providerFactory2 becomes
   * playerProvider. Since the five concrete factories are assigned to jv.a_2 fields, each must be
   * a subtype of jv.a_2 for this to compile.
   */
  public VideoFeedFactory(jv.a_2 provider, jv.a_2 provider2, jv.a_2 provider3, jv.a_2 provider4, jv.a_2 provider5, jv.a_2 provider6, jv.a_2 provider7, jv.a_2 provider8, jv.a_2 provider9, jv.a_2 provider10, jv.a_2 provider11, jv.a_2 provider12, jv.a_2 provider13, jv.a_2 provider14, jv.a_2 provider15, ProviderFactory2 providerFactory2, ProviderFactory1 providerFactory1, ConfigProvider configProvider, ProviderFactory3 providerFactory3, ServiceFactory serviceFactory) {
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
