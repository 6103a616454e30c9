/*
 * Builds a NewsFeedVelsaVexItemDataSource from a NewsFeedMetaInfoDao, an AppPreferences and a
 * RemoteFetcher. The three a_2 fields are stored by the constructor or by create and read only
 * inside get, which forwards their values to newInstance. newInstance calls the data source
 * constructor in that same order, so callers that already hold the three objects can bypass the
 * a_2 fields entirely.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource;

import app.database.migration.RemoteFetcher;

import jv.a_2;

import app.storage.newsfeed.NewsFeedMetaInfoDao;

import preferences.AppPreferences;

import injection.d_2;

public final class NewsFeedVelsaVexItemDataSource_Factory implements d_2<NewsFeedVelsaVexItemDataSource> {
  private final a_2<NewsFeedMetaInfoDao> newsFeedMetaInfoDaoProvider;

  private final a_2<AppPreferences> appDefaultSharedPreferencesProvider;

  /**
   * Holds the RemoteFetcher source; its value becomes the third constructor argument, after the
   * DAO and the preferences.
   */
  private final a_2<RemoteFetcher> iDatabaseProvider;

  public NewsFeedVelsaVexItemDataSource_Factory(
      a_2<NewsFeedMetaInfoDao> newsFeedMetaInfoDaoProvider,
      a_2<AppPreferences> appDefaultSharedPreferencesProvider,
      a_2<RemoteFetcher> iDatabaseProvider) {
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
      a_2<NewsFeedMetaInfoDao> newsFeedMetaInfoDaoProvider,
      a_2<AppPreferences> appDefaultSharedPreferencesProvider,
      a_2<RemoteFetcher> iDatabaseProvider) {
    return new NewsFeedVelsaVexItemDataSource_Factory(newsFeedMetaInfoDaoProvider, appDefaultSharedPreferencesProvider, iDatabaseProvider);
  }

  public static NewsFeedVelsaVexItemDataSource newInstance(
      NewsFeedMetaInfoDao newsFeedMetaInfoDao, AppPreferences appDefaultSharedPreferences,
      RemoteFetcher iDatabase) {
    return new NewsFeedVelsaVexItemDataSource(newsFeedMetaInfoDao, appDefaultSharedPreferences, iDatabase);
  }
}
