/*
 * Supplies LocalCategoryNoCitySetUseCase objects built from a NewsFeedTabItemsRepository and a
 * CoroutineDispatcher. The factory only holds the two providers. Resolution happens in get, which
 * asks each provider for a value and passes both to newInstance. Each request gives a new use
 * case, while any sharing of dependencies rests on the providers' own behaviour.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedTabItemsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocalCategoryNoCitySetUseCase_Factory implements Factory<LocalCategoryNoCitySetUseCase> {
  private final Provider<NewsFeedTabItemsRepository> newsFeedTabItemsRepositoryProvider;

  /**
   * Named as the default dispatcher, but this class accepts any CoroutineDispatcher the provider
   * returns; which one arrives is set by whoever builds the provider.
   */
  private final Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider;

  public LocalCategoryNoCitySetUseCase_Factory(
      Provider<NewsFeedTabItemsRepository> newsFeedTabItemsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider) {
    this.newsFeedTabItemsRepositoryProvider = newsFeedTabItemsRepositoryProvider;
    this.defaultCoroutineDispatcherProvider = defaultCoroutineDispatcherProvider;
  }

  @Override
  public LocalCategoryNoCitySetUseCase get() {
    return newInstance(newsFeedTabItemsRepositoryProvider.get(), defaultCoroutineDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor: both only keep references and resolve nothing.
   */
  public static LocalCategoryNoCitySetUseCase_Factory create(
      Provider<NewsFeedTabItemsRepository> newsFeedTabItemsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider) {
    return new LocalCategoryNoCitySetUseCase_Factory(newsFeedTabItemsRepositoryProvider, defaultCoroutineDispatcherProvider);
  }

  public static LocalCategoryNoCitySetUseCase newInstance(
      NewsFeedTabItemsRepository newsFeedTabItemsRepository,
      CoroutineDispatcher defaultCoroutineDispatcher) {
    return new LocalCategoryNoCitySetUseCase(newsFeedTabItemsRepository, defaultCoroutineDispatcher);
  }
}
