/*
 * Provides SyncSubscriptionStatusWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.libraries.subscriptioncommons.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncSubscriptionStatusWorkerFactory implements Factory<SyncSubscriptionStatusWorker.Factory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SyncSubscriptionStatusWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncSubscriptionStatusWorker.Factory get() {
    return new SyncSubscriptionStatusWorker.Factory(dispatcherProvider.get());
  }
}
