/*
 * Builds a VideoDetailViewModel from nineteen providers. The constructor only stores them, and
 * nothing is resolved until get(). That method calls every provider's get() in turn and passes the
 * results, in a fixed order, to a new VideoDetailViewModel. Each get() call therefore yields a
 * fresh view model, while the providers decide whether the dependencies inside it are shared or
 * newly created.
 */
package videodetail;

import android.content.Context;

import app.ui.base.ScreenInfo;
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData;
import app.video.events.VideoAnalytics;
import app.premium.GetLoginStatusUseCase;
import app.premium.GetVideoSubscriptionPromptDataUseCase;
import app.di.service.SubscriptionTracker;
import ui.textscale.TextScaleState;
import tracking.DayEventTracking;
import video.detail.usecase.IsScrollFtueShownUseCase;
import video.detail.usecase.IsVideoDetailViewedUseCase;
import video.detail.usecase.MarkScrollFtueUseCase;
import video.detail.usecase.MarkVideoDetailViewedUseCase;
import video.detail.usecase.ShuffleVideoDetailUseCase;
import video.detail.usecase.VideoDetailRefreshUseCase;
import video.detail.usecase.VideoDetailRepositoryHolder;
import videofeed.AdjacentPagesUseCase;
import videofeed.PreloadPagesUseCase;
import videofeed.VideoShareUseCase;

public final class VideoDetailViewModelFactory implements dagger.internal.Factory {
    /**
     * The fields have generic types but are filled from raw Provider parameters, an unchecked
     * conversion, so a provider of the wrong type surfaces only at get(), as a ClassCastException.
     */
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<VideoDetailRepositoryHolder> repositoryHolder;
    public final javax.inject.Provider<VideoDetailRefreshUseCase> refreshUseCase;
    public final javax.inject.Provider<VideoDetailDeepLinkData> deepLinkData;
    public final javax.inject.Provider<AdjacentPagesUseCase> adjacentPagesUseCase;
    public final javax.inject.Provider<PreloadPagesUseCase> preloadPagesUseCase;
    public final javax.inject.Provider<IsScrollFtueShownUseCase> isScrollFtueShownUseCase;
    public final javax.inject.Provider<VideoShareUseCase> videoShareUseCase;
    public final javax.inject.Provider<GetVideoSubscriptionPromptDataUseCase> subscriptionPromptUseCase;
    public final javax.inject.Provider<GetLoginStatusUseCase> loginStatusUseCase;
    public final javax.inject.Provider<VideoAnalytics> videoAnalytics;
    public final javax.inject.Provider<ScreenInfo> screenInfo;
    public final javax.inject.Provider<DayEventTracking> dayEventTracking;
    public final javax.inject.Provider<SubscriptionTracker> subscriptionTracker;
    public final javax.inject.Provider<IsVideoDetailViewedUseCase> isVideoDetailViewedUseCase;
    public final javax.inject.Provider<MarkVideoDetailViewedUseCase> markVideoDetailViewedUseCase;
    public final javax.inject.Provider<TextScaleState> textScaleState;
    public final javax.inject.Provider<MarkScrollFtueUseCase> markScrollFtueUseCase;
    public final javax.inject.Provider<ShuffleVideoDetailUseCase> shuffleVideoDetailUseCase;

    public VideoDetailViewModelFactory(javax.inject.Provider context, javax.inject.Provider repositoryHolder, javax.inject.Provider refreshUseCase, javax.inject.Provider deepLinkData,
            javax.inject.Provider adjacentPagesUseCase, javax.inject.Provider preloadPagesUseCase, javax.inject.Provider isScrollFtueShownUseCase,
            javax.inject.Provider videoShareUseCase, javax.inject.Provider subscriptionPromptUseCase, javax.inject.Provider loginStatusUseCase,
            javax.inject.Provider videoAnalytics, javax.inject.Provider screenInfo, javax.inject.Provider dayEventTracking, javax.inject.Provider subscriptionTracker,
            javax.inject.Provider isVideoDetailViewedUseCase, javax.inject.Provider markVideoDetailViewedUseCase,
            javax.inject.Provider textScaleState, javax.inject.Provider markScrollFtueUseCase,
            javax.inject.Provider shuffleVideoDetailUseCase) {
        // Only references are stored; no provider's get() is invoked here, so building the factory
        // creates no dependencies.
        this.context = context;
        this.repositoryHolder = repositoryHolder;
        this.refreshUseCase = refreshUseCase;
        this.deepLinkData = deepLinkData;
        this.adjacentPagesUseCase = adjacentPagesUseCase;
        this.preloadPagesUseCase = preloadPagesUseCase;
        this.isScrollFtueShownUseCase = isScrollFtueShownUseCase;
        this.videoShareUseCase = videoShareUseCase;
        this.subscriptionPromptUseCase = subscriptionPromptUseCase;
        this.loginStatusUseCase = loginStatusUseCase;
        this.videoAnalytics = videoAnalytics;
        this.screenInfo = screenInfo;
        this.dayEventTracking = dayEventTracking;
        this.subscriptionTracker = subscriptionTracker;
        this.isVideoDetailViewedUseCase = isVideoDetailViewedUseCase;
        this.markVideoDetailViewedUseCase = markVideoDetailViewedUseCase;
        this.textScaleState = textScaleState;
        this.markScrollFtueUseCase = markScrollFtueUseCase;
        this.shuffleVideoDetailUseCase = shuffleVideoDetailUseCase;
    }

    @Override
    public final Object get() {
        // Arguments follow the field order, which must match VideoDetailViewModel's constructor.
        // Java evaluates them left to right, from context to shuffleVideoDetailUseCase, so any
        // work or failure in an earlier provider happens before later providers run.
        return new VideoDetailViewModel(this.context.get(), this.repositoryHolder.get(), this.refreshUseCase.get(), this.deepLinkData.get(), this.adjacentPagesUseCase.get(), this.preloadPagesUseCase.get(), this.isScrollFtueShownUseCase.get(), this.videoShareUseCase.get(), this.subscriptionPromptUseCase.get(), this.loginStatusUseCase.get(), this.videoAnalytics.get(), this.screenInfo.get(), this.dayEventTracking.get(), this.subscriptionTracker.get(), this.isVideoDetailViewedUseCase.get(), this.markVideoDetailViewedUseCase.get(), this.textScaleState.get(), this.markScrollFtueUseCase.get(), this.shuffleVideoDetailUseCase.get());
    }
}
