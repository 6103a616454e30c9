/*
 * Provides NotificationBatchTrackingWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.notification.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationBatchTrackingWorkerFactory implements Factory<NotificationBatchTrackingWorker.NotificationBatchTrackingWorkerFactory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotificationBatchTrackingWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationBatchTrackingWorker.NotificationBatchTrackingWorkerFactory get() {
    return new NotificationBatchTrackingWorker.NotificationBatchTrackingWorkerFactory(dispatcherProvider.get());
  }
}
