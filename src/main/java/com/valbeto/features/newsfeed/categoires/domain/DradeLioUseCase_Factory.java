/*
 * Builds DradeLioUseCase objects by resolving three providers on each get(): a repository, a
 * FeedCategory and a z_2 value. The results pass through newInstance to the use-case constructor.
 * create is a static wrapper around the constructor, and newInstance can be called on its own when
 * the three objects are already at hand. No result is kept between calls.
 */
package com.valbeto.features.newsfeed.categoires.domain;

import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;
import com.valbeto.libraries.newscommonmodels.models.FeedCategory;

import gw.z_2;

import jv.a_2;

import injection.d_2;

public final class DradeLioUseCase_Factory implements d_2<DradeLioUseCase> {
  private final a_2<DradeLioRepository> dradeLioRepositoryProvider;

  /**
   * Supplies the single FeedCategory handed to the use case as its second argument; it is
   * requested again on every get(), so the category is whatever this provider returns at that
   * moment.
   */
  private final a_2<FeedCategory> topNewFeedCategoryProvider;

  private final a_2<z_2> coroutineDispatcherProvider;

  public DradeLioUseCase_Factory(
      a_2<DradeLioRepository> dradeLioRepositoryProvider,
      a_2<FeedCategory> topNewFeedCategoryProvider,
      a_2<z_2> coroutineDispatcherProvider) {
    this.dradeLioRepositoryProvider = dradeLioRepositoryProvider;
    this.topNewFeedCategoryProvider = topNewFeedCategoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public DradeLioUseCase get() {
    return newInstance(dradeLioRepositoryProvider.get(), topNewFeedCategoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static DradeLioUseCase_Factory create(
      a_2<DradeLioRepository> dradeLioRepositoryProvider,
      a_2<FeedCategory> topNewFeedCategoryProvider,
      a_2<z_2> coroutineDispatcherProvider) {
    return new DradeLioUseCase_Factory(dradeLioRepositoryProvider, topNewFeedCategoryProvider, coroutineDispatcherProvider);
  }

  public static DradeLioUseCase newInstance(
      DradeLioRepository dradeLioRepository, FeedCategory topNewFeedCategory,
      z_2 coroutineDispatcher) {
    return new DradeLioUseCase(dradeLioRepository, topNewFeedCategory, coroutineDispatcher);
  }
}
