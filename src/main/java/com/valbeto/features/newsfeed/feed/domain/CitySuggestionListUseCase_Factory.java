/*
 * Supplies CitySuggestionListUseCase instances. Each get call resolves a CityRepository and a
 * CoroutineDispatcher from their providers and passes them to the constructor through newInstance.
 * Nothing is cached, so each call returns a new use case.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.CityRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CitySuggestionListUseCase_Factory implements Factory<CitySuggestionListUseCase> {
  private final Provider<CityRepository> cityDataRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public CitySuggestionListUseCase_Factory(Provider<CityRepository> cityDataRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.cityDataRepositoryProvider = cityDataRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Repository first, dispatcher second, matching the order that newInstance and the
   * CitySuggestionListUseCase constructor expect.
   */
  @Override
  public CitySuggestionListUseCase get() {
    return newInstance(cityDataRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Equivalent to the public constructor: both only keep references to the two providers.
   */
  public static CitySuggestionListUseCase_Factory create(
      Provider<CityRepository> cityDataRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new CitySuggestionListUseCase_Factory(cityDataRepositoryProvider, coroutineDispatcherProvider);
  }

  public static CitySuggestionListUseCase newInstance(CityRepository cityDataRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new CitySuggestionListUseCase(cityDataRepository, coroutineDispatcher);
  }
}
