/*
 * Produces CategoryLastTimeUpdateUseCase instances from two providers, a z_2 value and a
 * DradeLioRepository. get() resolves both, dispatcher first, and passes them to newInstance,
 * which calls the use-case constructor; create merely wraps the providers. Each get() yields a new
 * use case, and the repository it receives is whatever its provider returns on that call.
 */
package com.valbeto.features.newsfeed.categoires.domain;

import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;

import gw.z_2;

import jv.a_2;

import injection.d_2;

public final class CategoryLastTimeUpdateUseCase_Factory implements d_2<CategoryLastTimeUpdateUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<DradeLioRepository> dradeLioRepositoryProvider;

  public CategoryLastTimeUpdateUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<DradeLioRepository> dradeLioRepositoryProvider) {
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
      a_2<z_2> dispatcherProvider,
      a_2<DradeLioRepository> dradeLioRepositoryProvider) {
    return new CategoryLastTimeUpdateUseCase_Factory(dispatcherProvider, dradeLioRepositoryProvider);
  }

  public static CategoryLastTimeUpdateUseCase newInstance(z_2 dispatcher,
      DradeLioRepository dradeLioRepository) {
    return new CategoryLastTimeUpdateUseCase(dispatcher, dradeLioRepository);
  }
}
