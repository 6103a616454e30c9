/*
 * Assembles a NewsFeedViewModel from thirty-one held sources: an app Context, the feed config and
 * category info, and use cases and telemetry objects covering the feed, banners, widgets,
 * bookmarks, premium status and deep links. The constructor, or create() which only wraps it,
 * stores one source per dependency in a final field. Each get() asks every source for a value in
 * field order and passes the results to newInstance, which forwards them by position to the view
 * model's constructor. Nothing is cached, so each get() yields a new view model.
 */
package com.valbeto.features.newsfeed.feed.ui;

import android.content.Context;

import com.valbeto.features.newsfeed.NewsFeedConfig;
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository;
import com.valbeto.features.newsfeed.banner.domain.BannerUseCase;
import com.valbeto.features.newsfeed.banner.domain.CloseBannerUseCase;
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPromptUseCase;
import com.valbeto.features.newsfeed.banner.utils.BannerTelemetry;
import com.valbeto.features.newsfeed.banner.utils.WidgetTelemetry;
import com.valbeto.features.newsfeed.categoires.domain.CategoryLastTimeUpdateUseCase;
import com.valbeto.features.newsfeed.feed.domain.GenericFeedCardDismissUseCase;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedAutoRefreshUseCase;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedHomeDeepLinkUseCase;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedUseCase;
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase;
import com.valbeto.features.newsfeed.feed.domain.ShuffleNewsFeedUseCase;
import com.valbeto.features.newsfeed.feedheader.domain.FeedHeaderRefreshUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.VideoStoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;
import com.valbeto.libraries.newscommonmodels.grid.telemetry.FeedWidgetTelemetry;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry;
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry;

import app.bookmark.domain.BookmarkUseCase;
import javax.inject.Provider;
import app.premium.ObservePremiumActiveUseCase;
import app.sync.state.SyncState;
import tracking.dedupe.IdDeduper;
import app.widget2.WidgetUseCase;
import dagger.internal.Factory;

public final class NewsFeedViewModel_Factory implements Factory<NewsFeedViewModel> {
  /**
   * Source of the Context given to the view model as its first argument. get() asks for it anew on
   * each call rather than keeping one.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Every source field is read only inside get(). create() and newInstance never touch them.
   */
  private final Provider<NewsFeedUseCase> newsFeedUseCaseProvider;

  /**
   * NewsFeedUseCase and NewsFeedAutoRefreshUseCase are separate sources, becoming arguments two
   * and three, and get() fetches each one independently.
   */
  private final Provider<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider;

  private final Provider<NewsShareUseCase> newsShareUseCaseProvider;

  private final Provider<NewsFeedConfig> newsFeedConfigProvider;

  /**
   * Supplies the CategoryInfoParcel passed sixth. NewsFeedTabItemViewModel_Factory also takes a
   * source of this same type.
   */
  private final Provider<CategoryInfoParcel> categoryInfoParcelProvider;

  private final Provider<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider;

  private final Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider;

  /**
   * This is one of five deep-link use cases held here. NewsFeedHomeDeepLinkUseCase and
   * VideoStoryDeepLinkUseCase follow directly, and MediaPreviewDeepLinkUseCase and
   * OpenSubCategoryPageDeepLinkUseCase appear further down, each at its own argument position.
   */
  private final Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider;

  private final Provider<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider;

  private final Provider<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider;

  /**
   * One of five telemetry sources, alongside BannerTelemetry, WidgetTelemetry, BookmarkTelemetry
   * and FeedWidgetTelemetry, and each reaches the view model at its own position.
   */
  private final Provider<NewsFeedTelemetry> newsFeedTelemetryProvider;

  /**
   * Holds the IdDeduper source under the name newsFeedAppSessionPropsProvider. Its value goes
   * thirteenth into newInstance, where the parameter is named newsFeedAppSessionProps, so trace it
   * by type rather than by name.
   */
  private final Provider<IdDeduper> newsFeedAppSessionPropsProvider;

  /**
   * The banner-related sources are spread across the argument list rather than grouped: this one,
   * the notification-prompt use case, close-banner use case, banner telemetry and, last, the
   * notification-prompt repository. Keep positions, not topics, in mind when editing.
   */
  private final Provider<BannerUseCase> bannerUseCaseProvider;

  /**
   * WidgetUseCase comes from the app.widget2 package rather than the feature's own packages.
   * BookmarkUseCase, ObservePremiumActiveUseCase and SyncState likewise come from app packages.
   */
  private final Provider<WidgetUseCase> widgetUseCaseProvider;

  private final Provider<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider;

  private final Provider<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider;

  private final Provider<CloseBannerUseCase> closeBannerUseCaseProvider;

  private final Provider<BannerTelemetry> bannerTelemetryProvider;

  private final Provider<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider;

  private final Provider<WidgetTelemetry> widgetTelemetryProvider;

  /**
   * Holds the SyncState source under the name tabularChartWidgetPropsProvider. Its value becomes
   * the twenty-second argument, named tabularChartWidgetProps in newInstance.
   */
  private final Provider<SyncState> tabularChartWidgetPropsProvider;

  /**
   * BookmarkUseCase, BookmarkTelemetry and SetBookmarkProfileFtueStateUseCase sit next to each
   * other as arguments twenty-three to twenty-five.
   */
  private final Provider<BookmarkUseCase> bookmarkUseCaseProvider;

  private final Provider<BookmarkTelemetry> bookmarkTelemetryProvider;

  private final Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider;

  private final Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider;

  /**
   * Holds the ObservePremiumActiveUseCase source under the name
   * isPremiumActiveUserDataFlowUseCaseProvider. It is passed twenty-seventh.
   */
  private final Provider<ObservePremiumActiveUseCase> isPremiumActiveUserDataFlowUseCaseProvider;

  private final Provider<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider;

  private final Provider<FeedWidgetTelemetry> feedWidgetTelemetryProvider;

  private final Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider;

  /**
   * Last of the thirty-one fields. The constructor, create(), get() and newInstance all list the
   * sources in this declaration order, and a new dependency has to be added at the same position
   * in all four.
   */
  private final Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider;

  /**
   * Stores each source without checking for null. A null source only shows up as a failure when
   * get() runs.
   */
  public NewsFeedViewModel_Factory(Provider<Context> appContextProvider,
      Provider<NewsFeedUseCase> newsFeedUseCaseProvider,
      Provider<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider,
      Provider<NewsShareUseCase> newsShareUseCaseProvider,
      Provider<NewsFeedConfig> newsFeedConfigProvider, Provider<CategoryInfoParcel> categoryInfoParcelProvider,
      Provider<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider,
      Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider,
      Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider,
      Provider<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider,
      Provider<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider,
      Provider<NewsFeedTelemetry> newsFeedTelemetryProvider,
      Provider<IdDeduper> newsFeedAppSessionPropsProvider,
      Provider<BannerUseCase> bannerUseCaseProvider, Provider<WidgetUseCase> widgetUseCaseProvider,
      Provider<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider,
      Provider<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider,
      Provider<CloseBannerUseCase> closeBannerUseCaseProvider,
      Provider<BannerTelemetry> bannerTelemetryProvider,
      Provider<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider,
      Provider<WidgetTelemetry> widgetTelemetryProvider,
      Provider<SyncState> tabularChartWidgetPropsProvider,
      Provider<BookmarkUseCase> bookmarkUseCaseProvider,
      Provider<BookmarkTelemetry> bookmarkTelemetryProvider,
      Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider,
      Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider,
      Provider<ObservePremiumActiveUseCase> isPremiumActiveUserDataFlowUseCaseProvider,
      Provider<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider,
      Provider<FeedWidgetTelemetry> feedWidgetTelemetryProvider,
      Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider,
      Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider) {
    // Only assignments happen here, with no calls on the sources. The factory can therefore be
    // built before the sources can produce values, as long as they can by the first get().
    this.appContextProvider = appContextProvider;
    this.newsFeedUseCaseProvider = newsFeedUseCaseProvider;
    this.newsFeedAutoRefreshUseCaseProvider = newsFeedAutoRefreshUseCaseProvider;
    this.newsShareUseCaseProvider = newsShareUseCaseProvider;
    this.newsFeedConfigProvider = newsFeedConfigProvider;
    this.categoryInfoParcelProvider = categoryInfoParcelProvider;
    this.categoryLastTimeUpdateUseCaseProvider = categoryLastTimeUpdateUseCaseProvider;
    this.openNewsDetailUseCaseProvider = openNewsDetailUseCaseProvider;
    this.categoryDeepLinkUseCaseProvider = categoryDeepLinkUseCaseProvider;
    this.newsFeedHomeDeepLinkUseCaseProvider = newsFeedHomeDeepLinkUseCaseProvider;
    this.videoStoryDeepLinkUseCaseProvider = videoStoryDeepLinkUseCaseProvider;
    this.newsFeedTelemetryProvider = newsFeedTelemetryProvider;
    this.newsFeedAppSessionPropsProvider = newsFeedAppSessionPropsProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.widgetUseCaseProvider = widgetUseCaseProvider;
    this.notificationBannerPromptUseCaseProvider = notificationBannerPromptUseCaseProvider;
    this.feedHeaderRefreshUseCaseProvider = feedHeaderRefreshUseCaseProvider;
    this.closeBannerUseCaseProvider = closeBannerUseCaseProvider;
    this.bannerTelemetryProvider = bannerTelemetryProvider;
    this.genericFeedCardDismissUseCaseProvider = genericFeedCardDismissUseCaseProvider;
    this.widgetTelemetryProvider = widgetTelemetryProvider;
    this.tabularChartWidgetPropsProvider = tabularChartWidgetPropsProvider;
    this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
    this.bookmarkTelemetryProvider = bookmarkTelemetryProvider;
    this.setBookmarkProfileFtueStateUseCaseProvider = setBookmarkProfileFtueStateUseCaseProvider;
    this.mediaPreviewDeepLinkUseCaseProvider = mediaPreviewDeepLinkUseCaseProvider;
    this.isPremiumActiveUserDataFlowUseCaseProvider = isPremiumActiveUserDataFlowUseCaseProvider;
    this.shuffleNewsFeedUseCaseProvider = shuffleNewsFeedUseCaseProvider;
    this.feedWidgetTelemetryProvider = feedWidgetTelemetryProvider;
    this.openSubCategoryPageDeepLinkUseCaseProvider = openSubCategoryPageDeepLinkUseCaseProvider;
    this.notificationBannerPromptRepositoryProvider = notificationBannerPromptRepositoryProvider;
  }

  @Override
  public NewsFeedViewModel get() {
    // Java evaluates these arguments left to right, so appContextProvider is asked first and
    // notificationBannerPromptRepositoryProvider last. If any get() throws, the remaining sources
    // are never asked and no view model exists. Whether dependencies are shared between calls
    // depends solely on what each source returns.
    return newInstance(appContextProvider.get(), newsFeedUseCaseProvider.get(), newsFeedAutoRefreshUseCaseProvider.get(), newsShareUseCaseProvider.get(), newsFeedConfigProvider.get(), categoryInfoParcelProvider.get(), categoryLastTimeUpdateUseCaseProvider.get(), openNewsDetailUseCaseProvider.get(), categoryDeepLinkUseCaseProvider.get(), newsFeedHomeDeepLinkUseCaseProvider.get(), videoStoryDeepLinkUseCaseProvider.get(), newsFeedTelemetryProvider.get(), newsFeedAppSessionPropsProvider.get(), bannerUseCaseProvider.get(), widgetUseCaseProvider.get(), notificationBannerPromptUseCaseProvider.get(), feedHeaderRefreshUseCaseProvider.get(), closeBannerUseCaseProvider.get(), bannerTelemetryProvider.get(), genericFeedCardDismissUseCaseProvider.get(), widgetTelemetryProvider.get(), tabularChartWidgetPropsProvider.get(), bookmarkUseCaseProvider.get(), bookmarkTelemetryProvider.get(), setBookmarkProfileFtueStateUseCaseProvider.get(), mediaPreviewDeepLinkUseCaseProvider.get(), isPremiumActiveUserDataFlowUseCaseProvider.get(), shuffleNewsFeedUseCaseProvider.get(), feedWidgetTelemetryProvider.get(), openSubCategoryPageDeepLinkUseCaseProvider.get(), notificationBannerPromptRepositoryProvider.get());
  }

  /**
   * Static route to the constructor, with the identical thirty-one parameters in the identical
   * order and no added checks.
   */
  public static NewsFeedViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<NewsFeedUseCase> newsFeedUseCaseProvider,
      Provider<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider,
      Provider<NewsShareUseCase> newsShareUseCaseProvider,
      Provider<NewsFeedConfig> newsFeedConfigProvider, Provider<CategoryInfoParcel> categoryInfoParcelProvider,
      Provider<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider,
      Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider,
      Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider,
      Provider<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider,
      Provider<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider,
      Provider<NewsFeedTelemetry> newsFeedTelemetryProvider,
      Provider<IdDeduper> newsFeedAppSessionPropsProvider,
      Provider<BannerUseCase> bannerUseCaseProvider, Provider<WidgetUseCase> widgetUseCaseProvider,
      Provider<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider,
      Provider<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider,
      Provider<CloseBannerUseCase> closeBannerUseCaseProvider,
      Provider<BannerTelemetry> bannerTelemetryProvider,
      Provider<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider,
      Provider<WidgetTelemetry> widgetTelemetryProvider,
      Provider<SyncState> tabularChartWidgetPropsProvider,
      Provider<BookmarkUseCase> bookmarkUseCaseProvider,
      Provider<BookmarkTelemetry> bookmarkTelemetryProvider,
      Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider,
      Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider,
      Provider<ObservePremiumActiveUseCase> isPremiumActiveUserDataFlowUseCaseProvider,
      Provider<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider,
      Provider<FeedWidgetTelemetry> feedWidgetTelemetryProvider,
      Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider,
      Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider) {
    // Creates a new factory on every call. Two factories made from the same sources are separate
    // objects, but both draw values from those same sources.
    return new NewsFeedViewModel_Factory(appContextProvider, newsFeedUseCaseProvider, newsFeedAutoRefreshUseCaseProvider, newsShareUseCaseProvider, newsFeedConfigProvider, categoryInfoParcelProvider, categoryLastTimeUpdateUseCaseProvider, openNewsDetailUseCaseProvider, categoryDeepLinkUseCaseProvider, newsFeedHomeDeepLinkUseCaseProvider, videoStoryDeepLinkUseCaseProvider, newsFeedTelemetryProvider, newsFeedAppSessionPropsProvider, bannerUseCaseProvider, widgetUseCaseProvider, notificationBannerPromptUseCaseProvider, feedHeaderRefreshUseCaseProvider, closeBannerUseCaseProvider, bannerTelemetryProvider, genericFeedCardDismissUseCaseProvider, widgetTelemetryProvider, tabularChartWidgetPropsProvider, bookmarkUseCaseProvider, bookmarkTelemetryProvider, setBookmarkProfileFtueStateUseCaseProvider, mediaPreviewDeepLinkUseCaseProvider, isPremiumActiveUserDataFlowUseCaseProvider, shuffleNewsFeedUseCaseProvider, feedWidgetTelemetryProvider, openSubCategoryPageDeepLinkUseCaseProvider, notificationBannerPromptRepositoryProvider);
  }

  /**
   * Builds the view model from ready values without any sources, passing every argument through
   * unchanged and in order. It can be called directly with hand-made dependencies.
   */
  public static NewsFeedViewModel newInstance(Context appContext, NewsFeedUseCase newsFeedUseCase,
      NewsFeedAutoRefreshUseCase newsFeedAutoRefreshUseCase, NewsShareUseCase newsShareUseCase,
      NewsFeedConfig newsFeedConfig, CategoryInfoParcel categoryInfoParcel,
      CategoryLastTimeUpdateUseCase categoryLastTimeUpdateUseCase,
      OpenNewsDetailUseCase openNewsDetailUseCase,
      CategoryDeepLinkUseCase categoryDeepLinkUseCase,
      NewsFeedHomeDeepLinkUseCase newsFeedHomeDeepLinkUseCase,
      VideoStoryDeepLinkUseCase videoStoryDeepLinkUseCase, NewsFeedTelemetry newsFeedTelemetry,
      IdDeduper newsFeedAppSessionProps, BannerUseCase bannerUseCase,
      WidgetUseCase widgetUseCase, NotificationBannerPromptUseCase notificationBannerPromptUseCase,
      FeedHeaderRefreshUseCase feedHeaderRefreshUseCase, CloseBannerUseCase closeBannerUseCase,
      BannerTelemetry bannerTelemetry, GenericFeedCardDismissUseCase genericFeedCardDismissUseCase,
      WidgetTelemetry widgetTelemetry, SyncState tabularChartWidgetProps,
      BookmarkUseCase bookmarkUseCase, BookmarkTelemetry bookmarkTelemetry,
      SetBookmarkProfileFtueStateUseCase setBookmarkProfileFtueStateUseCase,
      MediaPreviewDeepLinkUseCase mediaPreviewDeepLinkUseCase,
      ObservePremiumActiveUseCase isPremiumActiveUserDataFlowUseCase,
      ShuffleNewsFeedUseCase shuffleNewsFeedUseCase, FeedWidgetTelemetry feedWidgetTelemetry,
      OpenSubCategoryPageDeepLinkUseCase openSubCategoryPageDeepLinkUseCase,
      NotificationBannerPromptRepository notificationBannerPromptRepository) {
    // Arguments are matched to NewsFeedViewModel's constructor purely by position. If that
    // constructor's parameter order changes, this call has to change with it.
    return new NewsFeedViewModel(appContext, newsFeedUseCase, newsFeedAutoRefreshUseCase, newsShareUseCase, newsFeedConfig, categoryInfoParcel, categoryLastTimeUpdateUseCase, openNewsDetailUseCase, categoryDeepLinkUseCase, newsFeedHomeDeepLinkUseCase, videoStoryDeepLinkUseCase, newsFeedTelemetry, newsFeedAppSessionProps, bannerUseCase, widgetUseCase, notificationBannerPromptUseCase, feedHeaderRefreshUseCase, closeBannerUseCase, bannerTelemetry, genericFeedCardDismissUseCase, widgetTelemetry, tabularChartWidgetProps, bookmarkUseCase, bookmarkTelemetry, setBookmarkProfileFtueStateUseCase, mediaPreviewDeepLinkUseCase, isPremiumActiveUserDataFlowUseCase, shuffleNewsFeedUseCase, feedWidgetTelemetry, openSubCategoryPageDeepLinkUseCase, notificationBannerPromptRepository);
  }
}
