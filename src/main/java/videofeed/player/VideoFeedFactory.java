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
   * Each field is named for the VideoFeedViewModel constructor parameter it supplies.
   */
  public final javax.inject.Provider<VideoFeedRepositoryWrapper> videoFeedUseCaseProvider;
  public final javax.inject.Provider<VideoFeedRefreshConfig> videoFeedConfigProvider;
  public final javax.inject.Provider<VideoFeedDeepLinkData> videoFeedDeepLinkDataProvider;
  public final javax.inject.Provider<VideoFeedAutoRefreshUseCase> videoFeedAutoRefreshUseCaseProvider;
  public final javax.inject.Provider<VideoLastTimeUpdateUseCase> videoLastTimeUpdateUseCaseProvider;
  public final javax.inject.Provider<PreloadPagesUseCase> playVideoStateUseCaseProvider;
  public final javax.inject.Provider<AdjacentPagesUseCase> changeVideoStateUseCaseProvider;
  public final javax.inject.Provider<ReadVideoFeedFlagUseCase> endReachedIdentifierUseCaseProvider;
  public final javax.inject.Provider<VideoShareUseCase> videoShareUseCaseProvider;
  public final javax.inject.Provider<GetVideoSubscriptionPromptDataUseCase> getVideoSubscriptionPromptDataUseCaseProvider;
  public final javax.inject.Provider<GetLoginStatusUseCase> getIsUserLoginUseCaseProvider;
  public final javax.inject.Provider<VideoFeedTracker> videoTelemetryProvider;
  public final javax.inject.Provider<ScreenInfo> screenInfoProvider;
  public final javax.inject.Provider<DayEventTracking> dayEventTrackingProvider;
  public final javax.inject.Provider<SubscriptionTracker> subscriptionTelemetryProvider;
  public final javax.inject.Provider<MarkLanlaTroUseCase> markLanlaTroUseCaseProvider;
  public final javax.inject.Provider<ShuffleVideoFeedUseCase> shuffleVideoFeedUseCaseProvider;
  public final javax.inject.Provider<TextScaleState> videoAppSessionPropsProvider;
  public final javax.inject.Provider<ReadScrollFtueFlagUseCase> showVideoFeedScrollFtueUseCaseProvider;
  public final javax.inject.Provider<MarkVideoFeedScrollFtueUseCase> markVideoFeedScrollFtueUseCaseProvider;

  public VideoFeedFactory(javax.inject.Provider videoFeedUseCaseProvider, javax.inject.Provider videoFeedConfigProvider, javax.inject.Provider videoFeedDeepLinkDataProvider, javax.inject.Provider videoFeedAutoRefreshUseCaseProvider, javax.inject.Provider videoLastTimeUpdateUseCaseProvider, javax.inject.Provider playVideoStateUseCaseProvider, javax.inject.Provider changeVideoStateUseCaseProvider, javax.inject.Provider endReachedIdentifierUseCaseProvider, javax.inject.Provider videoShareUseCaseProvider, javax.inject.Provider getVideoSubscriptionPromptDataUseCaseProvider, javax.inject.Provider getIsUserLoginUseCaseProvider, javax.inject.Provider videoTelemetryProvider, javax.inject.Provider screenInfoProvider, javax.inject.Provider dayEventTrackingProvider, javax.inject.Provider subscriptionTelemetryProvider, javax.inject.Provider markLanlaTroUseCaseProvider, javax.inject.Provider shuffleVideoFeedUseCaseProvider, javax.inject.Provider videoAppSessionPropsProvider, javax.inject.Provider showVideoFeedScrollFtueUseCaseProvider, javax.inject.Provider markVideoFeedScrollFtueUseCaseProvider) {
    this.videoFeedUseCaseProvider = videoFeedUseCaseProvider;
    this.videoFeedConfigProvider = videoFeedConfigProvider;
    this.videoFeedDeepLinkDataProvider = videoFeedDeepLinkDataProvider;
    this.videoFeedAutoRefreshUseCaseProvider = videoFeedAutoRefreshUseCaseProvider;
    this.videoLastTimeUpdateUseCaseProvider = videoLastTimeUpdateUseCaseProvider;
    this.playVideoStateUseCaseProvider = playVideoStateUseCaseProvider;
    this.changeVideoStateUseCaseProvider = changeVideoStateUseCaseProvider;
    this.endReachedIdentifierUseCaseProvider = endReachedIdentifierUseCaseProvider;
    this.videoShareUseCaseProvider = videoShareUseCaseProvider;
    this.getVideoSubscriptionPromptDataUseCaseProvider = getVideoSubscriptionPromptDataUseCaseProvider;
    this.getIsUserLoginUseCaseProvider = getIsUserLoginUseCaseProvider;
    this.videoTelemetryProvider = videoTelemetryProvider;
    this.screenInfoProvider = screenInfoProvider;
    this.dayEventTrackingProvider = dayEventTrackingProvider;
    this.subscriptionTelemetryProvider = subscriptionTelemetryProvider;
    this.markLanlaTroUseCaseProvider = markLanlaTroUseCaseProvider;
    this.shuffleVideoFeedUseCaseProvider = shuffleVideoFeedUseCaseProvider;
    this.videoAppSessionPropsProvider = videoAppSessionPropsProvider;
    this.showVideoFeedScrollFtueUseCaseProvider = showVideoFeedScrollFtueUseCaseProvider;
    this.markVideoFeedScrollFtueUseCaseProvider = markVideoFeedScrollFtueUseCaseProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the sources are read in field order, from
    // first to last. Their positions here must line up with the
    // VideoFeedViewModel constructor parameters, and a source that throws stops the view model
    // from being built.
    return new VideoFeedViewModel(this.videoFeedUseCaseProvider.get(), this.videoFeedConfigProvider.get(), this.videoFeedDeepLinkDataProvider.get(), this.videoFeedAutoRefreshUseCaseProvider.get(), this.videoLastTimeUpdateUseCaseProvider.get(), this.playVideoStateUseCaseProvider.get(), this.changeVideoStateUseCaseProvider.get(), this.endReachedIdentifierUseCaseProvider.get(), this.videoShareUseCaseProvider.get(), this.getVideoSubscriptionPromptDataUseCaseProvider.get(), this.getIsUserLoginUseCaseProvider.get(), this.videoTelemetryProvider.get(), this.screenInfoProvider.get(), this.dayEventTrackingProvider.get(), this.subscriptionTelemetryProvider.get(), this.markLanlaTroUseCaseProvider.get(), this.shuffleVideoFeedUseCaseProvider.get(), this.videoAppSessionPropsProvider.get(), this.showVideoFeedScrollFtueUseCaseProvider.get(), this.markVideoFeedScrollFtueUseCaseProvider.get());
  }
}
