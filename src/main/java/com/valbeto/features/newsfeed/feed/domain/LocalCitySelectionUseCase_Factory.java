/*
 * Builds LocalCitySelectionUseCase objects from a LocalCitySelectionRepository and a
 * CoroutineDispatcher. The constructor or create stores the two providers. Each get call resolves
 * them and passes the results through newInstance to the use case constructor, giving a new use
 * case every time.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.LocalCitySelectionRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocalCitySelectionUseCase_Factory implements Factory<LocalCitySelectionUseCase> {
  private final Provider<LocalCitySelectionRepository> localCitySelectionRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LocalCitySelectionUseCase_Factory(
      Provider<LocalCitySelectionRepository> localCitySelectionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localCitySelectionRepositoryProvider = localCitySelectionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * If either provider throws while resolving, get propagates that exception and no use case is
   * created.
   */
  @Override
  public LocalCitySelectionUseCase get() {
    return newInstance(localCitySelectionRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LocalCitySelectionUseCase_Factory create(
      Provider<LocalCitySelectionRepository> localCitySelectionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocalCitySelectionUseCase_Factory(localCitySelectionRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static LocalCitySelectionUseCase newInstance(
      LocalCitySelectionRepository localCitySelectionRepository, CoroutineDispatcher dispatcher) {
    return new LocalCitySelectionUseCase(localCitySelectionRepository, dispatcher);
  }
}
