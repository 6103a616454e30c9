/*
 * Builds CategoryPreferenceFtueViewModel objects for Dagger. get takes a
 * CategoryPreferenceFtueRepository from its provider and passes it to the view model's constructor
 * through newInstance.
 */
package com.valbeto.features.newsfeed.feed.ui;

import com.valbeto.features.newsfeed.feed.repository.CategoryPreferenceFtueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPreferenceFtueViewModel_Factory implements Factory<CategoryPreferenceFtueViewModel> {
  /**
   * Provider of the repository, which is the view model's only dependency.
   */
  private final Provider<CategoryPreferenceFtueRepository> ftueRepositoryProvider;

  public CategoryPreferenceFtueViewModel_Factory(
      Provider<CategoryPreferenceFtueRepository> ftueRepositoryProvider) {
    this.ftueRepositoryProvider = ftueRepositoryProvider;
  }

  public static CategoryPreferenceFtueViewModel_Factory create(
      Provider<CategoryPreferenceFtueRepository> ftueRepositoryProvider) {
    return new CategoryPreferenceFtueViewModel_Factory(ftueRepositoryProvider);
  }

  public static CategoryPreferenceFtueViewModel newInstance(
      CategoryPreferenceFtueRepository ftueRepository) {
    return new CategoryPreferenceFtueViewModel(ftueRepository);
  }

  @Override
  public CategoryPreferenceFtueViewModel get() {
    // Each call constructs a new view model, and this factory keeps no instance, so retaining one
    // is up to the caller.
    return newInstance(ftueRepositoryProvider.get());
  }
}
