/*
 * Builds OpenSubCategoryPageDeepLinkUseCase instances for Dagger from the provider of its
 * dispatcher, which get asks again on each call.
 */
package com.valbeto.libraries.newscommonmodels.data.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OpenSubCategoryPageDeepLinkUseCase_Factory implements Factory<OpenSubCategoryPageDeepLinkUseCase> {
  /**
   * Asked on every get, so each use case receives whatever dispatcher the provider returns at that
   * moment.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OpenSubCategoryPageDeepLinkUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new use case on each call; this factory keeps no instance.
   */
  @Override
  public OpenSubCategoryPageDeepLinkUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  /**
   * Static way to wrap a dispatcher provider, equivalent to calling the constructor.
   */
  public static OpenSubCategoryPageDeepLinkUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OpenSubCategoryPageDeepLinkUseCase_Factory(dispatcherProvider);
  }

  /**
   * Constructs directly from a dispatcher without any provider; get delegates here.
   */
  public static OpenSubCategoryPageDeepLinkUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new OpenSubCategoryPageDeepLinkUseCase(dispatcher);
  }
}
