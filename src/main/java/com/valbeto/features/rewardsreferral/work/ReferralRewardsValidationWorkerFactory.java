/*
 * Provides ReferralRewardsValidationWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.features.rewardsreferral.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReferralRewardsValidationWorkerFactory implements Factory<ReferralRewardsValidationWorker.Factory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ReferralRewardsValidationWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReferralRewardsValidationWorker.Factory get() {
    return new ReferralRewardsValidationWorker.Factory(dispatcherProvider.get());
  }
}
