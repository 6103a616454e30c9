/*
 * Creates NewsFeedAutoRefreshUseCase objects from a NewsFeedRepository and an
 * AutoRefreshEnableUseCase, each resolved from its provider when get runs. Unlike its neighbours,
 * it takes no dispatcher.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedAutoRefreshUseCase_Factory implements Factory<NewsFeedAutoRefreshUseCase> {
  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  /**
   * AutoRefreshEnableUseCase_Factory is itself a Factory<AutoRefreshEnableUseCase>, and Dagger's
   * Factory extends Provider, so it fits here. In that case every get call on this factory also
   * builds a new AutoRefreshEnableUseCase and resolves its four dependencies.
   */
  private final Provider<AutoRefreshEnableUseCase> autoRefreshEnableUseCaseProvider;

  public NewsFeedAutoRefreshUseCase_Factory(Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<AutoRefreshEnableUseCase> autoRefreshEnableUseCaseProvider) {
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    this.autoRefreshEnableUseCaseProvider = autoRefreshEnableUseCaseProvider;
  }

  @Override
  public NewsFeedAutoRefreshUseCase get() {
    // The repository is resolved before the nested use case, following parameter order.
    return newInstance(newsFeedRepositoryProvider.get(), autoRefreshEnableUseCaseProvider.get());
  }

  public static NewsFeedAutoRefreshUseCase_Factory create(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<AutoRefreshEnableUseCase> autoRefreshEnableUseCaseProvider) {
    return new NewsFeedAutoRefreshUseCase_Factory(newsFeedRepositoryProvider, autoRefreshEnableUseCaseProvider);
  }

  public static NewsFeedAutoRefreshUseCase newInstance(NewsFeedRepository newsFeedRepository,
      AutoRefreshEnableUseCase autoRefreshEnableUseCase) {
    return new NewsFeedAutoRefreshUseCase(newsFeedRepository, autoRefreshEnableUseCase);
  }
}
