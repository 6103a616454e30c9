/*
 * Sets the viewModelFactory field of an existing LocalCitySelectionNavigationFragment.
 * injectMembers fetches a ViewModelProvider.Factory from the stored provider and assigns it
 * through the static injectViewModelFactory, and the fragment cannot use the field until this has
 * run.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalCitySelectionNavigationFragment_MembersInjector implements MembersInjector<LocalCitySelectionNavigationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LocalCitySelectionNavigationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocalCitySelectionNavigationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LocalCitySelectionNavigationFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A plain field write with no checks. It is public so code that already holds a factory object
   * can set the field without going through a provider.
   */
  public static void injectViewModelFactory(LocalCitySelectionNavigationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(LocalCitySelectionNavigationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
