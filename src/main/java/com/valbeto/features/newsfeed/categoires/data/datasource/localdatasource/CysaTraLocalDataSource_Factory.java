/*
 * Builds CysaTraLocalDataSource around a CategoryPreferenceDao that is read from the a_2
 * field whenever get() runs. newInstance holds the single constructor call, and create wraps an
 * a_2 in a new factory. Nothing is cached, so each get() returns a new data source. Whether those
 * data sources share one DAO depends on what the a_2 hands back.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource;

import app.cysatra.room.CategoryPreferenceDao;

import jv.a_2;

import injection.d_2;

public final class CysaTraLocalDataSource_Factory implements d_2<CysaTraLocalDataSource> {
  private final a_2<CategoryPreferenceDao> categoryPreferenceDaoProvider;

  public CysaTraLocalDataSource_Factory(
      a_2<CategoryPreferenceDao> categoryPreferenceDaoProvider) {
    this.categoryPreferenceDaoProvider = categoryPreferenceDaoProvider;
  }

  @Override
  public CysaTraLocalDataSource get() {
    return newInstance(categoryPreferenceDaoProvider.get());
  }

  public static CysaTraLocalDataSource_Factory create(
      a_2<CategoryPreferenceDao> categoryPreferenceDaoProvider) {
    return new CysaTraLocalDataSource_Factory(categoryPreferenceDaoProvider);
  }

  public static CysaTraLocalDataSource newInstance(
      CategoryPreferenceDao categoryPreferenceDao) {
    return new CysaTraLocalDataSource(categoryPreferenceDao);
  }
}
