/*
 * Builds NewsFeedUseCase objects from a single NewsFeedRepository provider, resolved on each get
 * call and passed to newInstance. Its use case receives neither a dispatcher nor another use case.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedUseCase_Factory implements Factory<NewsFeedUseCase> {
  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  public NewsFeedUseCase_Factory(Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
  }

  /**
   * Returns a new NewsFeedUseCase per call, with no caching.
   */
  @Override
  public NewsFeedUseCase get() {
    return newInstance(newsFeedRepositoryProvider.get());
  }

  public static NewsFeedUseCase_Factory create(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    return new NewsFeedUseCase_Factory(newsFeedRepositoryProvider);
  }

  public static NewsFeedUseCase newInstance(NewsFeedRepository newsFeedRepository) {
    return new NewsFeedUseCase(newsFeedRepository);
  }
}
