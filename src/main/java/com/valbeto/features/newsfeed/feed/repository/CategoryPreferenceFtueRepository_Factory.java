/*
 * Supplies CategoryPreferenceFtueRepository objects to Dagger. The factory holds a provider for
 * the FTUE local data source, and each get call asks that provider for an instance and passes it
 * to the repository constructor.
 */
package com.valbeto.features.newsfeed.feed.repository;

import dagger.internal.Factory;

import ftue.data.FtueLocalDataSource;

import javax.inject.Provider;

public final class CategoryPreferenceFtueRepository_Factory implements Factory<CategoryPreferenceFtueRepository> {
  private final Provider<FtueLocalDataSource> ftueLocalDataSourceProvider;

  public CategoryPreferenceFtueRepository_Factory(
      Provider<FtueLocalDataSource> ftueLocalDataSourceProvider) {
    this.ftueLocalDataSourceProvider = ftueLocalDataSourceProvider;
  }

  public static CategoryPreferenceFtueRepository_Factory create(
      Provider<FtueLocalDataSource> ftueLocalDataSourceProvider) {
    return new CategoryPreferenceFtueRepository_Factory(ftueLocalDataSourceProvider);
  }

  public static CategoryPreferenceFtueRepository newInstance(
      FtueLocalDataSource ftueLocalDataSource) {
    return new CategoryPreferenceFtueRepository(ftueLocalDataSource);
  }

  @Override
  public CategoryPreferenceFtueRepository get() {
    // The provider is asked on every call, so whether repositories share one data source depends
    // on how that provider is scoped, not on this factory.
    return newInstance(ftueLocalDataSourceProvider.get());
  }
}
