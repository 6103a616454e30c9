/*
 * Constructs LocalCitySelectionViewModel objects for Dagger from a LocalCitySelectionUseCase
 * provider. get resolves the use case and hands it to newInstance, which calls the constructor.
 */
package com.valbeto.features.newsfeed.feed.ui;

import com.valbeto.features.newsfeed.feed.domain.LocalCitySelectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCitySelectionViewModel_Factory implements Factory<LocalCitySelectionViewModel> {
  private final Provider<LocalCitySelectionUseCase> localCitySelectionUseCaseProvider;

  public LocalCitySelectionViewModel_Factory(
      Provider<LocalCitySelectionUseCase> localCitySelectionUseCaseProvider) {
    this.localCitySelectionUseCaseProvider = localCitySelectionUseCaseProvider;
  }

  public static LocalCitySelectionViewModel_Factory create(
      Provider<LocalCitySelectionUseCase> localCitySelectionUseCaseProvider) {
    return new LocalCitySelectionViewModel_Factory(localCitySelectionUseCaseProvider);
  }

  public static LocalCitySelectionViewModel newInstance(
      LocalCitySelectionUseCase localCitySelectionUseCase) {
    return new LocalCitySelectionViewModel(localCitySelectionUseCase);
  }

  @Override
  public LocalCitySelectionViewModel get() {
    // The use case is fetched again on each call, so whether view models share it depends on that
    // provider's scope, and this factory caches nothing.
    return newInstance(localCitySelectionUseCaseProvider.get());
  }
}
