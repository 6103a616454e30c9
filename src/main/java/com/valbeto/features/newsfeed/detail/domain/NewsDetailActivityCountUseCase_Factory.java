/*
 * Builds NewsDetailActivityCountUseCase from three providers: NewsDetailRepository,
 * LoginRepository and a CoroutineDispatcher. They are stored at construction and read only in
 * get(), which asks each provider once per call in that order. The values are passed through
 * newInstance to the use case constructor, so each call returns a separate object.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.login3.LoginRepository;

import dagger.internal.Factory;

public final class NewsDetailActivityCountUseCase_Factory implements Factory<NewsDetailActivityCountUseCase> {
  private final Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  /**
   * Supplies the LoginRepository, the second constructor argument.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers unchecked, in the same order create and newInstance use.
   */
  public NewsDetailActivityCountUseCase_Factory(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.newsDetailRepositoryProvider = newsDetailRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the repository, then the login repository, then the dispatcher. A throwing provider
   * prevents the later ones from being asked.
   */
  @Override
  public NewsDetailActivityCountUseCase get() {
    return newInstance(newsDetailRepositoryProvider.get(), loginRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static NewsDetailActivityCountUseCase_Factory create(
      Provider<NewsDetailRepository> newsDetailRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NewsDetailActivityCountUseCase_Factory(newsDetailRepositoryProvider, loginRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case directly from three ready instances.
   */
  public static NewsDetailActivityCountUseCase newInstance(
      NewsDetailRepository newsDetailRepository, LoginRepository loginRepository,
      CoroutineDispatcher dispatcher) {
    return new NewsDetailActivityCountUseCase(newsDetailRepository, loginRepository, dispatcher);
  }
}
