/*
 * Builds NewsDetailResultMediatorUseCase from an AddHeaderToListUseCase, the type built by
 * AddHeaderToListUseCase_Factory, and a CoroutineDispatcher. Both come from providers that are
 * resolved only in get(), and the values are passed on through newInstance.
 */
package com.valbeto.features.newsfeed.detail.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsDetailResultMediatorUseCase_Factory implements Factory<NewsDetailResultMediatorUseCase> {
  /**
   * Supplies the AddHeaderToListUseCase that the mediator receives as its first constructor
   * argument.
   */
  private final Provider<AddHeaderToListUseCase> addHeaderToListUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NewsDetailResultMediatorUseCase_Factory(
      Provider<AddHeaderToListUseCase> addHeaderToListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.addHeaderToListUseCaseProvider = addHeaderToListUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the header use case before the dispatcher and builds a new mediator on every call.
   */
  @Override
  public NewsDetailResultMediatorUseCase get() {
    return newInstance(addHeaderToListUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static NewsDetailResultMediatorUseCase_Factory create(
      Provider<AddHeaderToListUseCase> addHeaderToListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NewsDetailResultMediatorUseCase_Factory(addHeaderToListUseCaseProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers with both instances in hand.
   */
  public static NewsDetailResultMediatorUseCase newInstance(
      AddHeaderToListUseCase addHeaderToListUseCase, CoroutineDispatcher dispatcher) {
    return new NewsDetailResultMediatorUseCase(addHeaderToListUseCase, dispatcher);
  }
}
