/*
 * Builds NextArticleMergeUseCase objects: the stored provider is asked for a CoroutineDispatcher
 * on every get(), and that value goes straight into the use case constructor, so each get() yields
 * a new use case.
 */
package com.valbeto.features.newsfeed.detail.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NextArticleMergeUseCase_Factory implements Factory<NextArticleMergeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NextArticleMergeUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NextArticleMergeUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NextArticleMergeUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NextArticleMergeUseCase_Factory(dispatcherProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds a dispatcher gets a use case at
   * once.
   */
  public static NextArticleMergeUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new NextArticleMergeUseCase(dispatcher);
  }
}
