/*
 * Provides RefreshBottomSheetDataWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.libraries.bottomsheetdelegate.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshBottomSheetDataWorkerFactory implements Factory<RefreshBottomSheetDataWorker.WorkerFactory2> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RefreshBottomSheetDataWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefreshBottomSheetDataWorker.WorkerFactory2 get() {
    return new RefreshBottomSheetDataWorker.WorkerFactory2(dispatcherProvider.get());
  }
}
