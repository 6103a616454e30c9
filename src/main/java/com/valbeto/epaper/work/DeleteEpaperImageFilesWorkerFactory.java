/*
 * Provides DeleteEpaperImageFilesWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.epaper.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteEpaperImageFilesWorkerFactory implements Factory<DeleteEpaperImageFilesWorker.DeleteEpaperImageFilesWorkerFactory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteEpaperImageFilesWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteEpaperImageFilesWorker.DeleteEpaperImageFilesWorkerFactory get() {
    return new DeleteEpaperImageFilesWorker.DeleteEpaperImageFilesWorkerFactory(dispatcherProvider.get());
  }
}
