/*
 * Builds AutoFeedHeaderRefreshHandler objects from a FeedHeaderRepository, a ThrottleGate and a
 * CoroutineDispatcher, each supplied through its own provider. Nothing is requested at
 * construction. get() draws the three values in repository, gate, dispatcher order and always
 * constructs a new handler, so sharing between handlers depends only on what the providers return.
 */
package com.valbeto.features.newsfeed.feedheader.domain;

import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.net.ThrottleGate;

public final class AutoFeedHeaderRefreshHandler_Factory implements Factory<AutoFeedHeaderRefreshHandler> {
  private final Provider<FeedHeaderRepository> feedHeaderRepositoryProvider;

  /**
   * The field is named rateLimiterProvider although its type is ThrottleGate. create and
   * newInstance keep it in second position, so providers must be passed as repository, gate,
   * dispatcher, or the call will not compile.
   */
  private final Provider<ThrottleGate> rateLimiterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AutoFeedHeaderRefreshHandler_Factory(
      Provider<FeedHeaderRepository> feedHeaderRepositoryProvider,
      Provider<ThrottleGate> rateLimiterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.feedHeaderRepositoryProvider = feedHeaderRepositoryProvider;
    this.rateLimiterProvider = rateLimiterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutoFeedHeaderRefreshHandler get() {
    return newInstance(feedHeaderRepositoryProvider.get(), rateLimiterProvider.get(), dispatcherProvider.get());
  }

  public static AutoFeedHeaderRefreshHandler_Factory create(
      Provider<FeedHeaderRepository> feedHeaderRepositoryProvider,
      Provider<ThrottleGate> rateLimiterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AutoFeedHeaderRefreshHandler_Factory(feedHeaderRepositoryProvider, rateLimiterProvider, dispatcherProvider);
  }

  public static AutoFeedHeaderRefreshHandler newInstance(FeedHeaderRepository feedHeaderRepository,
      ThrottleGate rateLimiter, CoroutineDispatcher dispatcher) {
    return new AutoFeedHeaderRefreshHandler(feedHeaderRepository, rateLimiter, dispatcher);
  }
}
