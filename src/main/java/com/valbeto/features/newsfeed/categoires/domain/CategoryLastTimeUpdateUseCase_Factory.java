/*
 * Produces CategoryLastTimeUpdateUseCase instances from two providers, a CoroutineDispatcher value and a
 * DradeLioRepository. get() resolves both, dispatcher first, and passes them to newInstance,
 * which calls the use-case constructor; create merely wraps the providers. Each get() yields a new
 * use case, and the repository it receives is whatever its provider returns on that call.
 */
package com.valbeto.features.newsfeed.categoires.domain;

import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CategoryLastTimeUpdateUseCase_Factory implements Factory<CategoryLastTimeUpdateUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DradeLioRepository> dradeLioRepositoryProvider;

  public CategoryLastTimeUpdateUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DradeLioRepository> dradeLioRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dradeLioRepositoryProvider = dradeLioRepositoryProvider;
  }

  @Override
  public CategoryLastTimeUpdateUseCase get() {
    // The dispatcher provider is read before the repository provider, matching the constructor's
    // argument order.
    return newInstance(dispatcherProvider.get(), dradeLioRepositoryProvider.get());
  }

  public static CategoryLastTimeUpdateUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DradeLioRepository> dradeLioRepositoryProvider) {
    return new CategoryLastTimeUpdateUseCase_Factory(dispatcherProvider, dradeLioRepositoryProvider);
  }

  public static CategoryLastTimeUpdateUseCase newInstance(CoroutineDispatcher dispatcher,
      DradeLioRepository dradeLioRepository) {
    return new CategoryLastTimeUpdateUseCase(dispatcher, dradeLioRepository);
  }
}
