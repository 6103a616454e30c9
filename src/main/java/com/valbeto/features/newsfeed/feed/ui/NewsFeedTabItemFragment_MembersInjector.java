/*
 * Injects a ViewModelProvider.Factory into an already created NewsFeedTabItemFragment by resolving
 * the stored provider and assigning the result to the fragment's viewModelFactory field.
 */
package com.valbeto.features.newsfeed.feed.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeedTabItemFragment_MembersInjector implements MembersInjector<NewsFeedTabItemFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewsFeedTabItemFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsFeedTabItemFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewsFeedTabItemFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(NewsFeedTabItemFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(NewsFeedTabItemFragment instance) {
    // Makes one provider lookup per injection, so each fragment instance gets whatever factory the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
