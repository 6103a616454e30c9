/*
 * Provides RewardsBannerRefreshWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.libraries.rewardcommons.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RewardsBannerRefreshWorkerFactory implements Factory<RewardsBannerRefreshWorker.WorkerFactory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RewardsBannerRefreshWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RewardsBannerRefreshWorker.WorkerFactory get() {
    return new RewardsBannerRefreshWorker.WorkerFactory(dispatcherProvider.get());
  }
}
