/*
 * Builds CheckBlogUpdatesUseCase from a NewsDetailRepository, the type built by
 * NewsDetailRepository_Factory, and a CoroutineDispatcher. Both are taken from providers only when
 * get() is called, then handed to the constructor through newInstance.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckBlogUpdatesUseCase_Factory implements Factory<CheckBlogUpdatesUseCase> {
  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers. A null one surfaces as a NullPointerException inside get().
   */
  public CheckBlogUpdatesUseCase_Factory(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the repository before the dispatcher. Each call returns a new use case.
   */
  @Override
  public CheckBlogUpdatesUseCase get() {
    return newInstance(newsDetailRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CheckBlogUpdatesUseCase_Factory create(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CheckBlogUpdatesUseCase_Factory(newsDetailRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from instances already at hand, in the order repository then dispatcher.
   */
  public static CheckBlogUpdatesUseCase newInstance(NewsDetailRepository newsDetailRepository,
      CoroutineDispatcher dispatcher) {
    return new CheckBlogUpdatesUseCase(newsDetailRepository, dispatcher);
  }
}
