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
import factory.PairFactory;
import app.factory2.ProviderFactory;
import factory.ProviderFactory3;
import app.factory2.ServiceFactory;
import app.premium.GetLoginStatusUseCase;
import app.premium.GetVideoSubscriptionPromptDataUseCase;
import app.repo.SwitchDepProvider;
import scale.TextScaleStateProvider;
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

public final class VideoDetailViewModelFactory implements xu.d_2 {
    /**
     * The fields have generic types but are filled from raw jv.a_2 parameters, an unchecked
     * conversion, so a provider of the wrong type surfaces only at get(), as a ClassCastException.
     */
    public final jv.a_2<Context> context;
    public final jv.a_2<VideoDetailRepositoryHolder> repositoryHolder;
    public final jv.a_2<VideoDetailRefreshUseCase> refreshUseCase;
    public final jv.a_2<VideoDetailDeepLinkData> deepLinkData;
    public final jv.a_2<AdjacentPagesUseCase> adjacentPagesUseCase;
    public final jv.a_2<PreloadPagesUseCase> preloadPagesUseCase;
    public final jv.a_2<IsScrollFtueShownUseCase> isScrollFtueShownUseCase;
    public final jv.a_2<VideoShareUseCase> videoShareUseCase;
    public final jv.a_2<GetVideoSubscriptionPromptDataUseCase> subscriptionPromptUseCase;
    public final jv.a_2<GetLoginStatusUseCase> loginStatusUseCase;
    public final jv.a_2<VideoAnalytics> videoAnalytics;
    public final jv.a_2<ScreenInfo> screenInfo;
    public final jv.a_2<DayEventTracking> dayEventTracking;
    public final jv.a_2<SubscriptionTracker> subscriptionTracker;
    public final jv.a_2<IsVideoDetailViewedUseCase> isVideoDetailViewedUseCase;
    public final jv.a_2<MarkVideoDetailViewedUseCase> markVideoDetailViewedUseCase;
    public final jv.a_2<TextScaleState> textScaleState;
    public final jv.a_2<MarkScrollFtueUseCase> markScrollFtueUseCase;
    public final jv.a_2<ShuffleVideoDetailUseCase> shuffleVideoDetailUseCase;

    /**
     * The last six parameters use concrete types such as SwitchDepProvider and PairFactory, yet
     * are stored in jv.a_2 fields, so each of those types must be assignable to jv.a_2.
     */
    public VideoDetailViewModelFactory(jv.a_2 context, jv.a_2 repositoryHolder, jv.a_2 refreshUseCase, jv.a_2 deepLinkData,
            jv.a_2 adjacentPagesUseCase, jv.a_2 preloadPagesUseCase, jv.a_2 isScrollFtueShownUseCase,
            jv.a_2 videoShareUseCase, jv.a_2 subscriptionPromptUseCase, jv.a_2 loginStatusUseCase,
            jv.a_2 videoAnalytics, jv.a_2 screenInfo, jv.a_2 dayEventTracking, SwitchDepProvider subscriptionTracker,
            ProviderFactory3 isVideoDetailViewedUseCase, ProviderFactory markVideoDetailViewedUseCase,
            TextScaleStateProvider textScaleState, ServiceFactory markScrollFtueUseCase,
            PairFactory shuffleVideoDetailUseCase) {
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
