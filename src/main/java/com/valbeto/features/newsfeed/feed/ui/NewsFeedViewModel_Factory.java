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
import jv.a_2;
import app.premium.ObservePremiumActiveUseCase;
import app.sync.state.SyncState;
import tracking.dedupe.IdDeduper;
import app.widget2.WidgetUseCase;
import injection.d_2;

public final class NewsFeedViewModel_Factory implements d_2<NewsFeedViewModel> {
  /**
   * Source of the Context given to the view model as its first argument. get() asks for it anew on
   * each call rather than keeping one.
   */
  private final a_2<Context> appContextProvider;

  /**
   * Every source field is read only inside get(). create() and newInstance never touch them.
   */
  private final a_2<NewsFeedUseCase> newsFeedUseCaseProvider;

  /**
   * NewsFeedUseCase and NewsFeedAutoRefreshUseCase are separate sources, becoming arguments two
   * and three, and get() fetches each one independently.
   */
  private final a_2<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider;

  private final a_2<NewsShareUseCase> newsShareUseCaseProvider;

  private final a_2<NewsFeedConfig> newsFeedConfigProvider;

  /**
   * Supplies the CategoryInfoParcel passed sixth. NewsFeedTabItemViewModel_Factory also takes a
   * source of this same type.
   */
  private final a_2<CategoryInfoParcel> categoryInfoParcelProvider;

  private final a_2<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider;

  private final a_2<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider;

  /**
   * This is one of five deep-link use cases held here. NewsFeedHomeDeepLinkUseCase and
   * VideoStoryDeepLinkUseCase follow directly, and MediaPreviewDeepLinkUseCase and
   * OpenSubCategoryPageDeepLinkUseCase appear further down, each at its own argument position.
   */
  private final a_2<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider;

  private final a_2<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider;

  private final a_2<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider;

  /**
   * One of five telemetry sources, alongside BannerTelemetry, WidgetTelemetry, BookmarkTelemetry
   * and FeedWidgetTelemetry, and each reaches the view model at its own position.
   */
  private final a_2<NewsFeedTelemetry> newsFeedTelemetryProvider;

  /**
   * Holds the IdDeduper source under the name newsFeedAppSessionPropsProvider. Its value goes
   * thirteenth into newInstance, where the parameter is named newsFeedAppSessionProps, so trace it
   * by type rather than by name.
   */
  private final a_2<IdDeduper> newsFeedAppSessionPropsProvider;

  /**
   * The banner-related sources are spread across the argument list rather than grouped: this one,
   * the notification-prompt use case, close-banner use case, banner telemetry and, last, the
   * notification-prompt repository. Keep positions, not topics, in mind when editing.
   */
  private final a_2<BannerUseCase> bannerUseCaseProvider;

  /**
   * WidgetUseCase comes from the app.widget2 package rather than the feature's own packages.
   * BookmarkUseCase, ObservePremiumActiveUseCase and SyncState likewise come from app packages.
   */
  private final a_2<WidgetUseCase> widgetUseCaseProvider;

  private final a_2<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider;

  private final a_2<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider;

  private final a_2<CloseBannerUseCase> closeBannerUseCaseProvider;

  private final a_2<BannerTelemetry> bannerTelemetryProvider;

  private final a_2<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider;

  private final a_2<WidgetTelemetry> widgetTelemetryProvider;

  /**
   * Holds the SyncState source under the name tabularChartWidgetPropsProvider. Its value becomes
   * the twenty-second argument, named tabularChartWidgetProps in newInstance.
   */
  private final a_2<SyncState> tabularChartWidgetPropsProvider;

  /**
   * BookmarkUseCase, BookmarkTelemetry and SetBookmarkProfileFtueStateUseCase sit next to each
   * other as arguments twenty-three to twenty-five.
   */
  private final a_2<BookmarkUseCase> bookmarkUseCaseProvider;

  private final a_2<BookmarkTelemetry> bookmarkTelemetryProvider;

  private final a_2<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider;

  private final a_2<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider;

  /**
   * Holds the ObservePremiumActiveUseCase source under the name
   * isPremiumActiveUserDataFlowUseCaseProvider. It is passed twenty-seventh.
   */
  private final a_2<ObservePremiumActiveUseCase> isPremiumActiveUserDataFlowUseCaseProvider;

  private final a_2<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider;

  private final a_2<FeedWidgetTelemetry> feedWidgetTelemetryProvider;

  private final a_2<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider;

  /**
   * Last of the thirty-one fields. The constructor, create(), get() and newInstance all list the
   * sources in this declaration order, and a new dependency has to be added at the same position
   * in all four.
   */
  private final a_2<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider;

  /**
   * Stores each source without checking for null. A null source only shows up as a failure when
   * get() runs.
   */
  public NewsFeedViewModel_Factory(a_2<Context> appContextProvider,
      a_2<NewsFeedUseCase> newsFeedUseCaseProvider,
      a_2<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider,
      a_2<NewsShareUseCase> newsShareUseCaseProvider,
      a_2<NewsFeedConfig> newsFeedConfigProvider, a_2<CategoryInfoParcel> categoryInfoParcelProvider,
      a_2<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider,
      a_2<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider,
      a_2<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider,
      a_2<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider,
      a_2<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider,
      a_2<NewsFeedTelemetry> newsFeedTelemetryProvider,
      a_2<IdDeduper> newsFeedAppSessionPropsProvider,
      a_2<BannerUseCase> bannerUseCaseProvider, a_2<WidgetUseCase> widgetUseCaseProvider,
      a_2<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider,
      a_2<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider,
      a_2<CloseBannerUseCase> closeBannerUseCaseProvider,
      a_2<BannerTelemetry> bannerTelemetryProvider,
      a_2<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider,
      a_2<WidgetTelemetry> widgetTelemetryProvider,
      a_2<SyncState> tabularChartWidgetPropsProvider,
      a_2<BookmarkUseCase> bookmarkUseCaseProvider,
      a_2<BookmarkTelemetry> bookmarkTelemetryProvider,
      a_2<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider,
      a_2<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider,
      a_2<ObservePremiumActiveUseCase> isPremiumActiveUserDataFlowUseCaseProvider,
      a_2<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider,
      a_2<FeedWidgetTelemetry> feedWidgetTelemetryProvider,
      a_2<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider,
      a_2<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider) {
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
  public static NewsFeedViewModel_Factory create(a_2<Context> appContextProvider,
      a_2<NewsFeedUseCase> newsFeedUseCaseProvider,
      a_2<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider,
      a_2<NewsShareUseCase> newsShareUseCaseProvider,
      a_2<NewsFeedConfig> newsFeedConfigProvider, a_2<CategoryInfoParcel> categoryInfoParcelProvider,
      a_2<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider,
      a_2<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider,
      a_2<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider,
      a_2<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider,
      a_2<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider,
      a_2<NewsFeedTelemetry> newsFeedTelemetryProvider,
      a_2<IdDeduper> newsFeedAppSessionPropsProvider,
      a_2<BannerUseCase> bannerUseCaseProvider, a_2<WidgetUseCase> widgetUseCaseProvider,
      a_2<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider,
      a_2<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider,
      a_2<CloseBannerUseCase> closeBannerUseCaseProvider,
      a_2<BannerTelemetry> bannerTelemetryProvider,
      a_2<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider,
      a_2<WidgetTelemetry> widgetTelemetryProvider,
      a_2<SyncState> tabularChartWidgetPropsProvider,
      a_2<BookmarkUseCase> bookmarkUseCaseProvider,
      a_2<BookmarkTelemetry> bookmarkTelemetryProvider,
      a_2<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider,
      a_2<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider,
      a_2<ObservePremiumActiveUseCase> isPremiumActiveUserDataFlowUseCaseProvider,
      a_2<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider,
      a_2<FeedWidgetTelemetry> feedWidgetTelemetryProvider,
      a_2<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider,
      a_2<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider) {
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
