/*
 * Builds FetchNewsDetailUseCase from three providers: NewsDetailRepository, NewsPreviewRepository
 * and a CoroutineDispatcher. The constructor and create only store them. get() asks each provider
 * once per call, in that order, and hands the results to newInstance, which constructs the use
 * case. Nothing is resolved before get(), so the wiring can exist before the repositories do.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Holds only the three provider references, so every get() yields a new use case.
 */
public final class FetchNewsDetailUseCase_Factory implements Factory<FetchNewsDetailUseCase> {
  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  /**
   * Supplies the NewsPreviewRepository, the second constructor argument.
   */
  private final Provider<NewsPreviewRepository> newsPreviewRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Stores all three providers without checking them for null.
   */
  public FetchNewsDetailUseCase_Factory(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<NewsPreviewRepository> newsPreviewRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
    this.newsPreviewRepositoryProvider = newsPreviewRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the detail repository, then the preview repository, then the dispatcher. An exception
   * from one stops the later ones being requested.
   */
  @Override
  public FetchNewsDetailUseCase get() {
    return newInstance(newsDetailRepositoryProvider.get(), newsPreviewRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static FetchNewsDetailUseCase_Factory create(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<NewsPreviewRepository> newsPreviewRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FetchNewsDetailUseCase_Factory(newsDetailRepositoryProvider, newsPreviewRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Direct construction path that takes the three dependencies already built.
   */
  public static FetchNewsDetailUseCase newInstance(NewsDetailRepository newsDetailRepository,
      NewsPreviewRepository newsPreviewRepository, CoroutineDispatcher coroutineDispatcher) {
    return new FetchNewsDetailUseCase(newsDetailRepository, newsPreviewRepository, coroutineDispatcher);
  }
}
