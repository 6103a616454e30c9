/*
 * Provides UserPreferenceSyncWorker's factory to the worker registry, which hands it to WorkManager
 * through MapWorkerFactory: every get makes a new factory holding the worker dispatcher and the app
 * preferences of that moment.
 */
package com.valbeto.libraries.usersync.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import preferences.AppPreferences;

public final class UserPreferenceSyncWorkerFactory implements Factory<UserPreferenceSyncWorker.Factory> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public UserPreferenceSyncWorkerFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public UserPreferenceSyncWorker.Factory get() {
    return new UserPreferenceSyncWorker.Factory(dispatcherProvider.get(), appPreferencesProvider.get());
  }
}
