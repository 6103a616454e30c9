/*
 * Builds CysaTraLocalDataSource around a CategoryPreferenceDao that is read from the Provider
 * field whenever get() runs. newInstance holds the single constructor call, and create wraps an
 * Provider in a new factory. Nothing is cached, so each get() returns a new data source. Whether those
 * data sources share one DAO depends on what the Provider hands back.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource;

import app.cysatra.room.CategoryPreferenceDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CysaTraLocalDataSource_Factory implements Factory<CysaTraLocalDataSource> {
  private final Provider<CategoryPreferenceDao> categoryPreferenceDaoProvider;

  public CysaTraLocalDataSource_Factory(
      Provider<CategoryPreferenceDao> categoryPreferenceDaoProvider) {
    this.categoryPreferenceDaoProvider = categoryPreferenceDaoProvider;
  }

  @Override
  public CysaTraLocalDataSource get() {
    return newInstance(categoryPreferenceDaoProvider.get());
  }

  public static CysaTraLocalDataSource_Factory create(
      Provider<CategoryPreferenceDao> categoryPreferenceDaoProvider) {
    return new CysaTraLocalDataSource_Factory(categoryPreferenceDaoProvider);
  }

  public static CysaTraLocalDataSource newInstance(
      CategoryPreferenceDao categoryPreferenceDao) {
    return new CysaTraLocalDataSource(categoryPreferenceDao);
  }
}
