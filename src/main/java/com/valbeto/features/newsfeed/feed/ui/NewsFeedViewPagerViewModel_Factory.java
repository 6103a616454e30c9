/*
 * Builds NewsFeedViewPagerViewModel instances for dependency injection from eight providers, one
 * for each constructor argument of the view model. The factory holds providers, not the
 * dependencies themselves. Each call to get asks every provider for a value at that moment and
 * hands the eight values, in a fixed order, to newInstance, which calls the view model
 * constructor. The static create method and the public constructor build the same factory.
 * newInstance can also be called directly with dependencies that are already resolved, without
 * going through the providers.
 */
package com.valbeto.features.newsfeed.feed.ui;

import app.login3.ProfilePicUseCase;

import com.valbeto.features.newsfeed.activityfeed.domain.ActivityBadgeCountUseCase;
import com.valbeto.features.newsfeed.categoires.domain.DradeLioUseCase;
import com.valbeto.features.newsfeed.feed.domain.GetBookmarkProfileFtueStateUseCase;
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository;
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsFeedViewPagerViewModel_Factory implements Factory<NewsFeedViewPagerViewModel> {
  /**
   * The eight provider fields are assigned once in the constructor and never reassigned. get reads
   * them in the same order as the view model constructor's parameters.
   */
  private final Provider<DradeLioUseCase> dradeLioUseCaseProvider;

  private final Provider<ActivityBadgeCountUseCase> activityBadgeCountUseCaseProvider;

  private final Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider;

  private final Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider;

  private final Provider<ProfilePicUseCase> profilePicUseCaseProvider;

  private final Provider<NewsFeedHostTelemetry> newsFeedHostTelemetryProvider;

  private final Provider<GetBookmarkProfileFtueStateUseCase> getBookmarkProfileFtueStateUseCaseProvider;

  private final Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider;

  /**
   * Stores each provider exactly as given, with no checks. A null provider is only noticed later,
   * when get dereferences it.
   */
  public NewsFeedViewPagerViewModel_Factory(
      final Provider<DradeLioUseCase> dradeLioUseCaseProvider,
      final Provider<ActivityBadgeCountUseCase> activityBadgeCountUseCaseProvider,
      final Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider,
      final Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider,
      final Provider<ProfilePicUseCase> profilePicUseCaseProvider,
      final Provider<NewsFeedHostTelemetry> newsFeedHostTelemetryProvider,
      final Provider<GetBookmarkProfileFtueStateUseCase> getBookmarkProfileFtueStateUseCaseProvider,
      final Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider
  ) {
    this.dradeLioUseCaseProvider = dradeLioUseCaseProvider;
    this.activityBadgeCountUseCaseProvider = activityBadgeCountUseCaseProvider;
    this.newsFeedViewPagerHostRepositoryProvider = newsFeedViewPagerHostRepositoryProvider;
    this.openCategoryFeedPageDeepLinkUseCaseProvider = openCategoryFeedPageDeepLinkUseCaseProvider;
    this.profilePicUseCaseProvider = profilePicUseCaseProvider;
    this.newsFeedHostTelemetryProvider = newsFeedHostTelemetryProvider;
    this.getBookmarkProfileFtueStateUseCaseProvider = getBookmarkProfileFtueStateUseCaseProvider;
    this.setBookmarkProfileFtueStateUseCaseProvider = setBookmarkProfileFtueStateUseCaseProvider;
  }

  /**
   * Static alias for the constructor with the same argument order. It adds no caching, so every
   * call returns a new factory.
   */
  public static NewsFeedViewPagerViewModel_Factory create(
      final Provider<DradeLioUseCase> dradeLioUseCaseProvider,
      final Provider<ActivityBadgeCountUseCase> activityBadgeCountUseCaseProvider,
      final Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider,
      final Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider,
      final Provider<ProfilePicUseCase> profilePicUseCaseProvider,
      final Provider<NewsFeedHostTelemetry> newsFeedHostTelemetryProvider,
      final Provider<GetBookmarkProfileFtueStateUseCase> getBookmarkProfileFtueStateUseCaseProvider,
      final Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider
  ) {
    return new NewsFeedViewPagerViewModel_Factory(dradeLioUseCaseProvider, activityBadgeCountUseCaseProvider, newsFeedViewPagerHostRepositoryProvider, openCategoryFeedPageDeepLinkUseCaseProvider, profilePicUseCaseProvider, newsFeedHostTelemetryProvider, getBookmarkProfileFtueStateUseCaseProvider, setBookmarkProfileFtueStateUseCaseProvider);
  }

  /**
   * All eight parameter types are distinct, so passing arguments in the wrong order fails to
   * compile rather than wiring the wrong dependency. The short names repository and telemetry map
   * to the host repository and host telemetry.
   */
  public static NewsFeedViewPagerViewModel newInstance(DradeLioUseCase dradeLioUseCase,
      ActivityBadgeCountUseCase activityBadgeCountUseCase, NewsFeedViewPagerHostRepository repository,
      OpenCategoryFeedPageDeepLinkUseCase openCategoryFeedPageDeepLinkUseCase, ProfilePicUseCase profilePicUseCase,
      NewsFeedHostTelemetry telemetry, GetBookmarkProfileFtueStateUseCase getBookmarkProfileFtueStateUseCase,
      SetBookmarkProfileFtueStateUseCase setBookmarkProfileFtueStateUseCase) {
    return new NewsFeedViewPagerViewModel(dradeLioUseCase, activityBadgeCountUseCase, repository, openCategoryFeedPageDeepLinkUseCase, profilePicUseCase, telemetry, getBookmarkProfileFtueStateUseCase, setBookmarkProfileFtueStateUseCase);
  }

  @Override
  public NewsFeedViewPagerViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // starting with feed categories and ending with the set-FTUE use case. Each call builds a new
    // view model. Whether the dependencies passed to it are fresh or shared is decided by the
    // providers, not here.
    return newInstance(dradeLioUseCaseProvider.get(), activityBadgeCountUseCaseProvider.get(), newsFeedViewPagerHostRepositoryProvider.get(), openCategoryFeedPageDeepLinkUseCaseProvider.get(), profilePicUseCaseProvider.get(), newsFeedHostTelemetryProvider.get(), getBookmarkProfileFtueStateUseCaseProvider.get(), setBookmarkProfileFtueStateUseCaseProvider.get());
  }
}
