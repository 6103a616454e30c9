/*
 * Builds DradeLioUseCase objects by resolving three providers on each get(): a repository, a
 * FeedCategory and a CoroutineDispatcher value. The results pass through newInstance to the use-case constructor.
 * create is a static wrapper around the constructor, and newInstance can be called on its own when
 * the three objects are already at hand. No result is kept between calls.
 */
package com.valbeto.features.newsfeed.categoires.domain;

import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;
import com.valbeto.libraries.newscommonmodels.models.FeedCategory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DradeLioUseCase_Factory implements Factory<DradeLioUseCase> {
  private final Provider<DradeLioRepository> dradeLioRepositoryProvider;

  /**
   * Supplies the single FeedCategory handed to the use case as its second argument; it is
   * requested again on every get(), so the category is whatever this provider returns at that
   * moment.
   */
  private final Provider<FeedCategory> topNewFeedCategoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public DradeLioUseCase_Factory(
      Provider<DradeLioRepository> dradeLioRepositoryProvider,
      Provider<FeedCategory> topNewFeedCategoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.dradeLioRepositoryProvider = dradeLioRepositoryProvider;
    this.topNewFeedCategoryProvider = topNewFeedCategoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public DradeLioUseCase get() {
    return newInstance(dradeLioRepositoryProvider.get(), topNewFeedCategoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static DradeLioUseCase_Factory create(
      Provider<DradeLioRepository> dradeLioRepositoryProvider,
      Provider<FeedCategory> topNewFeedCategoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new DradeLioUseCase_Factory(dradeLioRepositoryProvider, topNewFeedCategoryProvider, coroutineDispatcherProvider);
  }

  public static DradeLioUseCase newInstance(
      DradeLioRepository dradeLioRepository, FeedCategory topNewFeedCategory,
      CoroutineDispatcher coroutineDispatcher) {
    return new DradeLioUseCase(dradeLioRepository, topNewFeedCategory, coroutineDispatcher);
  }
}
