/*
 * Provides DeleteVideoDetailWorker's factory to the worker registry, which hands it to WorkManager through
 * MapWorkerFactory: every get makes a new factory holding the worker dispatcher of that moment.
 */
package com.valbeto.features.videofeed.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteVideoDetailWorkerFactory implements Factory<DeleteVideoDetailWorker.DeleteVideoDetailWorkerFactory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteVideoDetailWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteVideoDetailWorker.DeleteVideoDetailWorkerFactory get() {
    return new DeleteVideoDetailWorker.DeleteVideoDetailWorkerFactory(dispatcherProvider.get());
  }
}
