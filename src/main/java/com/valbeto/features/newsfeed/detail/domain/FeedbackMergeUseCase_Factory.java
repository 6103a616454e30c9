/*
 * Builds FeedbackMergeUseCase from a single CoroutineDispatcher provider. The provider is read on
 * each get(), and each call yields a new use case.
 */
package com.valbeto.features.newsfeed.detail.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackMergeUseCase_Factory implements Factory<FeedbackMergeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedbackMergeUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call resolves the dispatcher again and constructs a separate use case.
   */
  @Override
  public FeedbackMergeUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static FeedbackMergeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedbackMergeUseCase_Factory(dispatcherProvider);
  }

  /**
   * Wraps the given dispatcher in a new use case.
   */
  public static FeedbackMergeUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new FeedbackMergeUseCase(dispatcher);
  }
}
