/*
 * Provides NonDBSampleApisTrackingWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.libraries.core.alrera.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NonDbSampleApisTrackingWorkerFactory implements Factory<NonDBSampleApisTrackingWorker.WorkerFactory2> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NonDbSampleApisTrackingWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NonDBSampleApisTrackingWorker.WorkerFactory2 get() {
    return new NonDBSampleApisTrackingWorker.WorkerFactory2(dispatcherProvider.get());
  }
}
