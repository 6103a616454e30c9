/*
 * Builds a NewsFeedVelsaVexItemDataSource from a NewsFeedMetaInfoDao, an AppPreferences and a
 * RemoteFetcher. The three Provider fields are stored by the constructor or by create and read only
 * inside get, which forwards their values to newInstance. newInstance calls the data source
 * constructor in that same order, so callers that already hold the three objects can bypass the
 * Provider fields entirely.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource;

import app.database.migration.RemoteFetcher;

import javax.inject.Provider;

import app.storage.newsfeed.NewsFeedMetaInfoDao;

import preferences.AppPreferences;

import dagger.internal.Factory;

public final class NewsFeedVelsaVexItemDataSource_Factory implements Factory<NewsFeedVelsaVexItemDataSource> {
  private final Provider<NewsFeedMetaInfoDao> newsFeedMetaInfoDaoProvider;

  private final Provider<AppPreferences> appDefaultSharedPreferencesProvider;

  /**
   * Holds the RemoteFetcher source; its value becomes the third constructor argument, after the
   * DAO and the preferences.
   */
  private final Provider<RemoteFetcher> iDatabaseProvider;

  public NewsFeedVelsaVexItemDataSource_Factory(
      Provider<NewsFeedMetaInfoDao> newsFeedMetaInfoDaoProvider,
      Provider<AppPreferences> appDefaultSharedPreferencesProvider,
      Provider<RemoteFetcher> iDatabaseProvider) {
    this.newsFeedMetaInfoDaoProvider = newsFeedMetaInfoDaoProvider;
    this.appDefaultSharedPreferencesProvider = appDefaultSharedPreferencesProvider;
    this.iDatabaseProvider = iDatabaseProvider;
  }

  @Override
  public NewsFeedVelsaVexItemDataSource get() {
    // Each call reads all three fields again and builds a new data source; no instance is kept
    // between calls.
    return newInstance(newsFeedMetaInfoDaoProvider.get(), appDefaultSharedPreferencesProvider.get(), iDatabaseProvider.get());
  }

  public static NewsFeedVelsaVexItemDataSource_Factory create(
      Provider<NewsFeedMetaInfoDao> newsFeedMetaInfoDaoProvider,
      Provider<AppPreferences> appDefaultSharedPreferencesProvider,
      Provider<RemoteFetcher> iDatabaseProvider) {
    return new NewsFeedVelsaVexItemDataSource_Factory(newsFeedMetaInfoDaoProvider, appDefaultSharedPreferencesProvider, iDatabaseProvider);
  }

  public static NewsFeedVelsaVexItemDataSource newInstance(
      NewsFeedMetaInfoDao newsFeedMetaInfoDao, AppPreferences appDefaultSharedPreferences,
      RemoteFetcher iDatabase) {
    return new NewsFeedVelsaVexItemDataSource(newsFeedMetaInfoDao, appDefaultSharedPreferences, iDatabase);
  }
}
