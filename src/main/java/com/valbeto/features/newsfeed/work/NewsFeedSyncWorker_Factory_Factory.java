/*
 * Produces NewsFeedSyncWorker.Factory objects, the sync worker's nested factory type, from a
 * provider of CoroutineDispatcher. get resolves the dispatcher, and newInstance passes it to the
 * nested class constructor; create just wraps the provider.
 */
package com.valbeto.features.newsfeed.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewsFeedSyncWorker_Factory_Factory implements Factory<NewsFeedSyncWorker.Factory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NewsFeedSyncWorker_Factory_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new NewsFeedSyncWorker.Factory is made on every call, each holding the dispatcher returned
   * at that moment.
   */
  @Override
  public NewsFeedSyncWorker.Factory get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NewsFeedSyncWorker_Factory_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NewsFeedSyncWorker_Factory_Factory(dispatcherProvider);
  }

  public static NewsFeedSyncWorker.Factory newInstance(CoroutineDispatcher dispatcher) {
    return new NewsFeedSyncWorker.Factory(dispatcher);
  }
}
