/*
 * Builds FeedHeaderRefreshUseCase objects from a single provider of AutoFeedHeaderRefreshHandler,
 * the type that AutoFeedHeaderRefreshHandler_Factory in this package constructs.
 */
package com.valbeto.features.newsfeed.feedheader.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedHeaderRefreshUseCase_Factory implements Factory<FeedHeaderRefreshUseCase> {
  private final Provider<AutoFeedHeaderRefreshHandler> autoFeedHeaderRefreshHandlerProvider;

  public FeedHeaderRefreshUseCase_Factory(
      Provider<AutoFeedHeaderRefreshHandler> autoFeedHeaderRefreshHandlerProvider) {
    this.autoFeedHeaderRefreshHandlerProvider = autoFeedHeaderRefreshHandlerProvider;
  }

  @Override
  public FeedHeaderRefreshUseCase get() {
    // The handler is fetched on each call and a new use case is always constructed. Whether use
    // cases share one handler therefore depends on the provider given to create.
    return newInstance(autoFeedHeaderRefreshHandlerProvider.get());
  }

  public static FeedHeaderRefreshUseCase_Factory create(
      Provider<AutoFeedHeaderRefreshHandler> autoFeedHeaderRefreshHandlerProvider) {
    return new FeedHeaderRefreshUseCase_Factory(autoFeedHeaderRefreshHandlerProvider);
  }

  public static FeedHeaderRefreshUseCase newInstance(
      AutoFeedHeaderRefreshHandler autoFeedHeaderRefreshHandler) {
    return new FeedHeaderRefreshUseCase(autoFeedHeaderRefreshHandler);
  }
}
