/*
 * Creates NewsFeedViewPagerHostRepository objects for Dagger from an FtueLocalDataSource provider.
 * get resolves the source and hands it to newInstance, which calls the constructor.
 */
package com.valbeto.features.newsfeed.feed.repository;

import dagger.internal.Factory;

import ftue.data.FtueLocalDataSource;

import javax.inject.Provider;

public final class NewsFeedViewPagerHostRepository_Factory implements Factory<NewsFeedViewPagerHostRepository> {
  private final Provider<FtueLocalDataSource> ftueLocalDataSourceProvider;

  public NewsFeedViewPagerHostRepository_Factory(
      Provider<FtueLocalDataSource> ftueLocalDataSourceProvider) {
    this.ftueLocalDataSourceProvider = ftueLocalDataSourceProvider;
  }

  public static NewsFeedViewPagerHostRepository_Factory create(
      Provider<FtueLocalDataSource> ftueLocalDataSourceProvider) {
    return new NewsFeedViewPagerHostRepository_Factory(ftueLocalDataSourceProvider);
  }

  public static NewsFeedViewPagerHostRepository newInstance(
      FtueLocalDataSource ftueLocalDataSource) {
    return new NewsFeedViewPagerHostRepository(ftueLocalDataSource);
  }

  @Override
  public NewsFeedViewPagerHostRepository get() {
    // The CategoryPreferenceFtueRepository factory asks for the same FtueLocalDataSource type, so
    // both repositories receive whatever that one binding supplies.
    return newInstance(ftueLocalDataSourceProvider.get());
  }
}
