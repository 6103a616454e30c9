/*
 * Provides UpdateUserConfigWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.libraries.core.userConfig.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserConfigWorkerFactory implements Factory<UpdateUserConfigWorker.WorkerFactory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateUserConfigWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateUserConfigWorker.WorkerFactory get() {
    return new UpdateUserConfigWorker.WorkerFactory(dispatcherProvider.get());
  }
}
