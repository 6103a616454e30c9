/*
 * Sets the ViewModelProvider.Factory field of a NewsFeedViewPagerHostFragment from a held source.
 * injectMembers asks that source for a factory on each call and writes it through
 * injectViewModelFactory. create() and the constructor only store the source.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NewsFeedViewPagerHostFragment_MembersInjector implements MembersInjector<NewsFeedViewPagerHostFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewsFeedViewPagerHostFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsFeedViewPagerHostFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewsFeedViewPagerHostFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsFeedViewPagerHostFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewsFeedViewPagerHostFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay visible to this package. A
    // second call replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
