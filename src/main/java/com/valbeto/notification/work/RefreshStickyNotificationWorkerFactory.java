/*
 * Provides RefreshStickyNotificationWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.notification.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshStickyNotificationWorkerFactory implements Factory<RefreshStickyNotificationWorker.RefreshStickyNotificationWorkerFactory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RefreshStickyNotificationWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefreshStickyNotificationWorker.RefreshStickyNotificationWorkerFactory get() {
    return new RefreshStickyNotificationWorker.RefreshStickyNotificationWorkerFactory(dispatcherProvider.get());
  }
}
