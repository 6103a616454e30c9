/*
 * Builds FeedbackUpdateUseCase from one CoroutineDispatcher provider. The provider is read on each
 * get() call, which constructs a new use case.
 */
package com.valbeto.features.newsfeed.detail.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackUpdateUseCase_Factory implements Factory<FeedbackUpdateUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedbackUpdateUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Asks the provider again on every call and returns a separate use case each time.
   */
  @Override
  public FeedbackUpdateUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static FeedbackUpdateUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedbackUpdateUseCase_Factory(dispatcherProvider);
  }

  /**
   * Wraps the given dispatcher directly.
   */
  public static FeedbackUpdateUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new FeedbackUpdateUseCase(dispatcher);
  }
}
