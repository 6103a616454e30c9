/*
 * Builds ContentFeedbackDataUseCase from a NewsDetailRepository provider and a CoroutineDispatcher
 * provider. Neither provider is read until get(), which pulls one value from each and constructs a
 * new use case through newInstance.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Its only state is the two final provider references, so repeated get() calls never share a use
 * case object.
 */
public final class ContentFeedbackDataUseCase_Factory implements Factory<ContentFeedbackDataUseCase> {
  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ContentFeedbackDataUseCase_Factory(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Asks for the repository first and the dispatcher second. A throwing repository provider means
   * the dispatcher is never requested.
   */
  @Override
  public ContentFeedbackDataUseCase get() {
    return newInstance(newsDetailRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ContentFeedbackDataUseCase_Factory create(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ContentFeedbackDataUseCase_Factory(newsDetailRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Direct constructor path for callers with ready instances.
   */
  public static ContentFeedbackDataUseCase newInstance(NewsDetailRepository newsDetailRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new ContentFeedbackDataUseCase(newsDetailRepository, coroutineDispatcher);
  }
}
