/*
 * Builds NextArticleUseCase objects from four providers: a coroutine dispatcher, a display date
 * formatter, the next-article repository and the common subscription repository. The constructor
 * and create() only store the providers, so nothing is resolved until get(). get() asks each
 * provider once and hands the four values to newInstance(), which calls the use case constructor.
 * Every get() therefore returns a new use case object.
 */
package com.valbeto.features.newsfeed.detail.domain;

import com.valbeto.features.newsfeed.detail.data.repository.NextArticleRepository;

import app.date.DisplayDateFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.subscription.SubscriptionCommonRepository;

import dagger.internal.Factory;

public final class NextArticleUseCase_Factory implements Factory<NextArticleUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DisplayDateFormatter> displayDateFormatterProvider;

  private final Provider<NextArticleRepository> nextArticleRepositoryProvider;

  private final Provider<SubscriptionCommonRepository> subscriptionCommonRepositoryProvider;

  /**
   * Stores the providers and resolves none of them, so building this factory cannot fail even if a
   * dependency is not yet available.
   */
  public NextArticleUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider,
      Provider<NextArticleRepository> nextArticleRepositoryProvider,
      Provider<SubscriptionCommonRepository> subscriptionCommonRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.displayDateFormatterProvider = displayDateFormatterProvider;
    this.nextArticleRepositoryProvider = nextArticleRepositoryProvider;
    this.subscriptionCommonRepositoryProvider = subscriptionCommonRepositoryProvider;
  }

  @Override
  public NextArticleUseCase get() {
    // Java evaluates these arguments left to right, so the dispatcher is fetched first; if any
    // provider throws, the ones before it have already been asked and no use case is built.
    return newInstance(dispatcherProvider.get(), displayDateFormatterProvider.get(), nextArticleRepositoryProvider.get(), subscriptionCommonRepositoryProvider.get());
  }

  public static NextArticleUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider,
      Provider<NextArticleRepository> nextArticleRepositoryProvider,
      Provider<SubscriptionCommonRepository> subscriptionCommonRepositoryProvider) {
    return new NextArticleUseCase_Factory(dispatcherProvider, displayDateFormatterProvider, nextArticleRepositoryProvider, subscriptionCommonRepositoryProvider);
  }

  /**
   * Parameter order must match the use case constructor; the four types differ, so a swapped pair
   * of arguments is a type error.
   */
  public static NextArticleUseCase newInstance(CoroutineDispatcher dispatcher,
      DisplayDateFormatter displayDateFormatter, NextArticleRepository nextArticleRepository,
      SubscriptionCommonRepository subscriptionCommonRepository) {
    return new NextArticleUseCase(dispatcher, displayDateFormatter, nextArticleRepository, subscriptionCommonRepository);
  }
}
