/*
 * Creates NewsDetailViewModel instances from thirty-one dependencies, each held as a Provider.
 * They include an application context, the news detail deep link data, and use cases for fetching,
 * sharing, feedback, next articles, deep links, bookmarks, paywall prompts, read marking and blog
 * updates, plus telemetry, tracking and font settings. The constructor and create() just store the
 * providers. get() resolves all of them and passes the values to newInstance(), which forwards
 * them unchanged and in the same order to the view model constructor. The NextArticleUseCase,
 * NextArticleMergeUseCase and NewsDetailTelemetry values requested here are the types that the
 * factories of the same names build.
 */
package com.valbeto.features.newsfeed.detail.ui;

import android.content.Context;

import app.bookmark.domain.BookmarkUseCase;

import app.bridge.BridgeDataSourceHolder;

import app.contentfeedback2.UpdateQuestionsUseCase;

import app.di.service.SubscriptionTracker;

import app.tracking.CategoryOpenAction;

import app.tracking.TrackEventAction;

import app.ui.base.ScreenInfo;

import com.valbeto.features.newsfeed.detail.domain.ArticleFontRepository;
import com.valbeto.features.newsfeed.detail.domain.CheckBlogUpdatesUseCase;
import com.valbeto.features.newsfeed.detail.domain.ContentFeedbackDataUseCase;
import com.valbeto.features.newsfeed.detail.domain.FeedbackMergeUseCase;
import com.valbeto.features.newsfeed.detail.domain.FeedbackPersistUseCase;
import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase;
import com.valbeto.features.newsfeed.detail.domain.FetchFeedbackUseCase;
import com.valbeto.features.newsfeed.detail.domain.FetchNewsDetailUseCase;
import com.valbeto.features.newsfeed.detail.domain.MarkMeteredPaywallPromptUseCase;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailActivityCountUseCase;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailResultMediatorUseCase;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailShareUseCase;
import com.valbeto.features.newsfeed.detail.domain.NextArticleMergeUseCase;
import com.valbeto.features.newsfeed.detail.domain.NextArticleUseCase;
import com.valbeto.features.newsfeed.detail.telemetry.NewsDetailTelemetry;
import com.valbeto.features.newsfeed.feed.domain.MarkStoryReadUseCase;
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry;

import javax.inject.Provider;

import tracking.DayEventTracking;

import dagger.internal.Factory;

/**
 * Every field is final and set once in the constructor, so one factory draws from the same
 * thirty-one providers for its whole life.
 */
public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  /**
   * Holding providers instead of resolved values defers every lookup to get(), so a factory can be
   * built before any of these dependencies exists.
   */
  private final Provider<Context> appContextProvider;

  /**
   * This provider is read again on each get(), so two view models built by one factory receive
   * whatever this binding supplies at each of those moments, not one value captured earlier.
   */
  private final Provider<NewsDetailDeepLinkData> newsDetailDeepLinkDataProvider;

  /**
   * The fetching and sharing providers come first after the deep link data, and they keep this
   * order in the constructor, get(), create() and newInstance().
   */
  private final Provider<FetchNewsDetailUseCase> fetchNewsDetailUseCaseProvider;

  /**
   * NewsShareUseCase comes from the shared news models library, while NewsDetailShareUseCase
   * belongs to the detail domain; both are handed to the view model.
   */
  private final Provider<NewsShareUseCase> newsShareUseCaseProvider;

  private final Provider<NewsDetailShareUseCase> newsDetailShareUseCaseProvider;

  private final Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider;

  /**
   * The four feedback providers (fetch, merge, update and persist) are passed side by side in that
   * order, and changing the order here means changing it in all four argument lists.
   */
  private final Provider<FetchFeedbackUseCase> fetchFeedbackUseCaseProvider;

  private final Provider<FeedbackMergeUseCase> feedbackMergeUseCaseProvider;

  private final Provider<FeedbackUpdateUseCase> feedbackUpdateUseCaseProvider;

  private final Provider<FeedbackPersistUseCase> feedbackPersistUseCaseProvider;

  /**
   * This provider and the next one supply the next-article pair: NextArticleUseCase takes a
   * dispatcher, a date formatter and two repositories, while NextArticleMergeUseCase takes only a
   * dispatcher.
   */
  private final Provider<NextArticleUseCase> nextArticleUseCaseProvider;

  private final Provider<NextArticleMergeUseCase> nextArticleMergeUseCaseProvider;

  private final Provider<NewsDetailResultMediatorUseCase> newsDetailResultMediatorUseCaseProvider;

  /**
   * The media-preview and category deep-link use cases come from the shared news models library,
   * unlike the feedback-data use case between them.
   */
  private final Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider;

  private final Provider<ContentFeedbackDataUseCase> contentFeedbackDataUseCaseProvider;

  /**
   * NewsDetailTelemetry is itself built from an ExtendedScreenInfo, so resolving this provider may
   * in turn resolve that one.
   */
  private final Provider<NewsDetailTelemetry> newsDetailTelemetryProvider;

  /**
   * UpdateQuestionsUseCase comes from the content feedback package, separate from the
   * detail-domain feedback providers above.
   */
  private final Provider<UpdateQuestionsUseCase> updateQuestionsUseCaseProvider;

  private final Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider;

  private final Provider<ArticleFontRepository> articleFontRepositoryProvider;

  /**
   * DayEventTracking comes from the tracking package, apart from the tracking actions below.
   */
  private final Provider<DayEventTracking> dayEventTrackingProvider;

  /**
   * The activity-count use case is fetched between day tracking and the track-event action,
   * matching the view model constructor's order.
   */
  private final Provider<NewsDetailActivityCountUseCase> newsDetailActivityCountUseCaseProvider;

  /**
   * This field is named for a use case but typed TrackEventAction; the declared type, not the
   * field name, decides which binding fills it. The same holds for the category-open, bridge and
   * subscription providers below.
   */
  private final Provider<TrackEventAction> trackingDataUseCaseProvider;

  private final Provider<CategoryOpenAction> categoryOpenUseCaseProvider;

  private final Provider<BridgeDataSourceHolder> baseBridgeRepositoryProvider;

  /**
   * The bookmark use case and bookmark telemetry are supplied by separate providers, with
   * ScreenInfo between them in the argument order.
   */
  private final Provider<BookmarkUseCase> bookmarkUseCaseProvider;

  /**
   * ScreenInfo here is a different type from the ExtendedScreenInfo that NewsDetailTelemetry
   * needs, and the two are resolved independently.
   */
  private final Provider<ScreenInfo> screenInfoProvider;

  private final Provider<BookmarkTelemetry> bookmarkTelemetryProvider;

  /**
   * This provider supplies a SubscriptionTracker, which the view model constructor receives under
   * the parameter name subscriptionTelemetry.
   */
  private final Provider<SubscriptionTracker> subscriptionTelemetryProvider;

  /**
   * The paywall, read-marking and blog-update providers close the list; MarkStoryReadUseCase is
   * taken from the feed domain rather than the detail domain.
   */
  private final Provider<MarkMeteredPaywallPromptUseCase> markMeteredPaywallPromptUseCaseProvider;

  private final Provider<MarkStoryReadUseCase> markStoryReadUseCaseProvider;

  /**
   * This is the last of the thirty-one providers, and it is also the final argument of every list
   * below.
   */
  private final Provider<CheckBlogUpdatesUseCase> checkBlogUpdatesUseCaseProvider;

  /**
   * Only stores the providers: it calls no get() and does no null checks, so it cannot fail. A
   * null provider shows up later, as a NullPointerException when get() reaches it.
   */
  public NewsDetailViewModel_Factory(Provider<Context> appContextProvider,
      Provider<NewsDetailDeepLinkData> newsDetailDeepLinkDataProvider,
      Provider<FetchNewsDetailUseCase> fetchNewsDetailUseCaseProvider,
      Provider<NewsShareUseCase> newsShareUseCaseProvider,
      Provider<NewsDetailShareUseCase> newsDetailShareUseCaseProvider,
      Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider,
      Provider<FetchFeedbackUseCase> fetchFeedbackUseCaseProvider,
      Provider<FeedbackMergeUseCase> feedbackMergeUseCaseProvider,
      Provider<FeedbackUpdateUseCase> feedbackUpdateUseCaseProvider,
      Provider<FeedbackPersistUseCase> feedbackPersistUseCaseProvider,
      Provider<NextArticleUseCase> nextArticleUseCaseProvider,
      Provider<NextArticleMergeUseCase> nextArticleMergeUseCaseProvider,
      Provider<NewsDetailResultMediatorUseCase> newsDetailResultMediatorUseCaseProvider,
      Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider,
      Provider<ContentFeedbackDataUseCase> contentFeedbackDataUseCaseProvider,
      Provider<NewsDetailTelemetry> newsDetailTelemetryProvider,
      Provider<UpdateQuestionsUseCase> updateQuestionsUseCaseProvider,
      Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider,
      Provider<ArticleFontRepository> articleFontRepositoryProvider,
      Provider<DayEventTracking> dayEventTrackingProvider,
      Provider<NewsDetailActivityCountUseCase> newsDetailActivityCountUseCaseProvider,
      Provider<TrackEventAction> trackingDataUseCaseProvider,
      Provider<CategoryOpenAction> categoryOpenUseCaseProvider,
      Provider<BridgeDataSourceHolder> baseBridgeRepositoryProvider,
      Provider<BookmarkUseCase> bookmarkUseCaseProvider, Provider<ScreenInfo> screenInfoProvider,
      Provider<BookmarkTelemetry> bookmarkTelemetryProvider,
      Provider<SubscriptionTracker> subscriptionTelemetryProvider,
      Provider<MarkMeteredPaywallPromptUseCase> markMeteredPaywallPromptUseCaseProvider,
      Provider<MarkStoryReadUseCase> markStoryReadUseCaseProvider,
      Provider<CheckBlogUpdatesUseCase> checkBlogUpdatesUseCaseProvider) {
    // Assignments follow the parameter order one to one, and each field keeps the very provider
    // object passed in.
    this.appContextProvider = appContextProvider;
    this.newsDetailDeepLinkDataProvider = newsDetailDeepLinkDataProvider;
    this.fetchNewsDetailUseCaseProvider = fetchNewsDetailUseCaseProvider;
    this.newsShareUseCaseProvider = newsShareUseCaseProvider;
    this.newsDetailShareUseCaseProvider = newsDetailShareUseCaseProvider;
    this.openNewsDetailUseCaseProvider = openNewsDetailUseCaseProvider;
    this.fetchFeedbackUseCaseProvider = fetchFeedbackUseCaseProvider;
    this.feedbackMergeUseCaseProvider = feedbackMergeUseCaseProvider;
    this.feedbackUpdateUseCaseProvider = feedbackUpdateUseCaseProvider;
    this.feedbackPersistUseCaseProvider = feedbackPersistUseCaseProvider;
    this.nextArticleUseCaseProvider = nextArticleUseCaseProvider;
    this.nextArticleMergeUseCaseProvider = nextArticleMergeUseCaseProvider;
    this.newsDetailResultMediatorUseCaseProvider = newsDetailResultMediatorUseCaseProvider;
    this.mediaPreviewDeepLinkUseCaseProvider = mediaPreviewDeepLinkUseCaseProvider;
    this.contentFeedbackDataUseCaseProvider = contentFeedbackDataUseCaseProvider;
    this.newsDetailTelemetryProvider = newsDetailTelemetryProvider;
    this.updateQuestionsUseCaseProvider = updateQuestionsUseCaseProvider;
    this.categoryDeepLinkUseCaseProvider = categoryDeepLinkUseCaseProvider;
    this.articleFontRepositoryProvider = articleFontRepositoryProvider;
    this.dayEventTrackingProvider = dayEventTrackingProvider;
    this.newsDetailActivityCountUseCaseProvider = newsDetailActivityCountUseCaseProvider;
    this.trackingDataUseCaseProvider = trackingDataUseCaseProvider;
    this.categoryOpenUseCaseProvider = categoryOpenUseCaseProvider;
    this.baseBridgeRepositoryProvider = baseBridgeRepositoryProvider;
    this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
    this.screenInfoProvider = screenInfoProvider;
    this.bookmarkTelemetryProvider = bookmarkTelemetryProvider;
    this.subscriptionTelemetryProvider = subscriptionTelemetryProvider;
    this.markMeteredPaywallPromptUseCaseProvider = markMeteredPaywallPromptUseCaseProvider;
    this.markStoryReadUseCaseProvider = markStoryReadUseCaseProvider;
    this.checkBlogUpdatesUseCaseProvider = checkBlogUpdatesUseCaseProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // Each call constructs a new NewsDetailViewModel. Java evaluates the arguments left to right,
    // so the application context is resolved first and the blog-update use case last. If any
    // provider throws, those before it have already been asked and no view model is returned.
    // Whether two calls share a dependency object depends on how that provider is bound, not on
    // this class.
    return newInstance(appContextProvider.get(), newsDetailDeepLinkDataProvider.get(), fetchNewsDetailUseCaseProvider.get(), newsShareUseCaseProvider.get(), newsDetailShareUseCaseProvider.get(), openNewsDetailUseCaseProvider.get(), fetchFeedbackUseCaseProvider.get(), feedbackMergeUseCaseProvider.get(), feedbackUpdateUseCaseProvider.get(), feedbackPersistUseCaseProvider.get(), nextArticleUseCaseProvider.get(), nextArticleMergeUseCaseProvider.get(), newsDetailResultMediatorUseCaseProvider.get(), mediaPreviewDeepLinkUseCaseProvider.get(), contentFeedbackDataUseCaseProvider.get(), newsDetailTelemetryProvider.get(), updateQuestionsUseCaseProvider.get(), categoryDeepLinkUseCaseProvider.get(), articleFontRepositoryProvider.get(), dayEventTrackingProvider.get(), newsDetailActivityCountUseCaseProvider.get(), trackingDataUseCaseProvider.get(), categoryOpenUseCaseProvider.get(), baseBridgeRepositoryProvider.get(), bookmarkUseCaseProvider.get(), screenInfoProvider.get(), bookmarkTelemetryProvider.get(), subscriptionTelemetryProvider.get(), markMeteredPaywallPromptUseCaseProvider.get(), markStoryReadUseCaseProvider.get(), checkBlogUpdatesUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor, with the same thirty-one parameters in the same order; it
   * returns a fresh factory and resolves nothing.
   */
  public static NewsDetailViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<NewsDetailDeepLinkData> newsDetailDeepLinkDataProvider,
      Provider<FetchNewsDetailUseCase> fetchNewsDetailUseCaseProvider,
      Provider<NewsShareUseCase> newsShareUseCaseProvider,
      Provider<NewsDetailShareUseCase> newsDetailShareUseCaseProvider,
      Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider,
      Provider<FetchFeedbackUseCase> fetchFeedbackUseCaseProvider,
      Provider<FeedbackMergeUseCase> feedbackMergeUseCaseProvider,
      Provider<FeedbackUpdateUseCase> feedbackUpdateUseCaseProvider,
      Provider<FeedbackPersistUseCase> feedbackPersistUseCaseProvider,
      Provider<NextArticleUseCase> nextArticleUseCaseProvider,
      Provider<NextArticleMergeUseCase> nextArticleMergeUseCaseProvider,
      Provider<NewsDetailResultMediatorUseCase> newsDetailResultMediatorUseCaseProvider,
      Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider,
      Provider<ContentFeedbackDataUseCase> contentFeedbackDataUseCaseProvider,
      Provider<NewsDetailTelemetry> newsDetailTelemetryProvider,
      Provider<UpdateQuestionsUseCase> updateQuestionsUseCaseProvider,
      Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider,
      Provider<ArticleFontRepository> articleFontRepositoryProvider,
      Provider<DayEventTracking> dayEventTrackingProvider,
      Provider<NewsDetailActivityCountUseCase> newsDetailActivityCountUseCaseProvider,
      Provider<TrackEventAction> trackingDataUseCaseProvider,
      Provider<CategoryOpenAction> categoryOpenUseCaseProvider,
      Provider<BridgeDataSourceHolder> baseBridgeRepositoryProvider,
      Provider<BookmarkUseCase> bookmarkUseCaseProvider, Provider<ScreenInfo> screenInfoProvider,
      Provider<BookmarkTelemetry> bookmarkTelemetryProvider,
      Provider<SubscriptionTracker> subscriptionTelemetryProvider,
      Provider<MarkMeteredPaywallPromptUseCase> markMeteredPaywallPromptUseCaseProvider,
      Provider<MarkStoryReadUseCase> markStoryReadUseCaseProvider,
      Provider<CheckBlogUpdatesUseCase> checkBlogUpdatesUseCaseProvider) {
    // Forwards the providers in the same order; since each parameter has its own type, reordering
    // here would not compile unless the constructor changed with it.
    return new NewsDetailViewModel_Factory(appContextProvider, newsDetailDeepLinkDataProvider, fetchNewsDetailUseCaseProvider, newsShareUseCaseProvider, newsDetailShareUseCaseProvider, openNewsDetailUseCaseProvider, fetchFeedbackUseCaseProvider, feedbackMergeUseCaseProvider, feedbackUpdateUseCaseProvider, feedbackPersistUseCaseProvider, nextArticleUseCaseProvider, nextArticleMergeUseCaseProvider, newsDetailResultMediatorUseCaseProvider, mediaPreviewDeepLinkUseCaseProvider, contentFeedbackDataUseCaseProvider, newsDetailTelemetryProvider, updateQuestionsUseCaseProvider, categoryDeepLinkUseCaseProvider, articleFontRepositoryProvider, dayEventTrackingProvider, newsDetailActivityCountUseCaseProvider, trackingDataUseCaseProvider, categoryOpenUseCaseProvider, baseBridgeRepositoryProvider, bookmarkUseCaseProvider, screenInfoProvider, bookmarkTelemetryProvider, subscriptionTelemetryProvider, markMeteredPaywallPromptUseCaseProvider, markStoryReadUseCaseProvider, checkBlogUpdatesUseCaseProvider);
  }

  /**
   * Skips the providers entirely: the caller passes ready values and gets a view model at once.
   * All thirty-one parameter types are different, so a swapped pair of arguments is a type error
   * rather than a silent mix-up.
   */
  public static NewsDetailViewModel newInstance(Context appContext,
      NewsDetailDeepLinkData newsDetailDeepLinkData,
      FetchNewsDetailUseCase fetchNewsDetailUseCase, NewsShareUseCase newsShareUseCase,
      NewsDetailShareUseCase newsDetailShareUseCase,
      OpenNewsDetailUseCase openNewsDetailUseCase, FetchFeedbackUseCase fetchFeedbackUseCase,
      FeedbackMergeUseCase feedbackMergeUseCase, FeedbackUpdateUseCase feedbackUpdateUseCase,
      FeedbackPersistUseCase feedbackPersistUseCase, NextArticleUseCase nextArticleUseCase,
      NextArticleMergeUseCase nextArticleMergeUseCase,
      NewsDetailResultMediatorUseCase newsDetailResultMediatorUseCase,
      MediaPreviewDeepLinkUseCase mediaPreviewDeepLinkUseCase,
      ContentFeedbackDataUseCase contentFeedbackDataUseCase,
      NewsDetailTelemetry newsDetailTelemetry, UpdateQuestionsUseCase updateQuestionsUseCase,
      CategoryDeepLinkUseCase categoryDeepLinkUseCase,
      ArticleFontRepository articleFontRepository, DayEventTracking dayEventTracking,
      NewsDetailActivityCountUseCase newsDetailActivityCountUseCase,
      TrackEventAction trackingDataUseCase, CategoryOpenAction categoryOpenUseCase,
      BridgeDataSourceHolder baseBridgeRepository, BookmarkUseCase bookmarkUseCase,
      ScreenInfo screenInfo, BookmarkTelemetry bookmarkTelemetry,
      SubscriptionTracker subscriptionTelemetry,
      MarkMeteredPaywallPromptUseCase markMeteredPaywallPromptUseCase,
      MarkStoryReadUseCase markStoryReadUseCase,
      CheckBlogUpdatesUseCase checkBlogUpdatesUseCase) {
    // Arguments are forwarded unchanged and no defaults are filled in, so a null passed in reaches
    // the view model constructor as null.
    return new NewsDetailViewModel(appContext, newsDetailDeepLinkData, fetchNewsDetailUseCase, newsShareUseCase, newsDetailShareUseCase, openNewsDetailUseCase, fetchFeedbackUseCase, feedbackMergeUseCase, feedbackUpdateUseCase, feedbackPersistUseCase, nextArticleUseCase, nextArticleMergeUseCase, newsDetailResultMediatorUseCase, mediaPreviewDeepLinkUseCase, contentFeedbackDataUseCase, newsDetailTelemetry, updateQuestionsUseCase, categoryDeepLinkUseCase, articleFontRepository, dayEventTracking, newsDetailActivityCountUseCase, trackingDataUseCase, categoryOpenUseCase, baseBridgeRepository, bookmarkUseCase, screenInfo, bookmarkTelemetry, subscriptionTelemetry, markMeteredPaywallPromptUseCase, markStoryReadUseCase, checkBlogUpdatesUseCase);
  }
}
