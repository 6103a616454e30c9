/*
 * Provides StickyNotificationWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.notification.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StickyNotificationWorkerFactory implements Factory<StickyNotificationWorker.WorkerFactory2> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StickyNotificationWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StickyNotificationWorker.WorkerFactory2 get() {
    return new StickyNotificationWorker.WorkerFactory2(dispatcherProvider.get());
  }
}
