/*
 * Produces NewsFeedTabItemsRepository instances for Dagger. Each get call resolves a
 * LocationCommonLocalDatasource from its provider and passes it to the repository constructor
 * through newInstance.
 */
package com.valbeto.features.newsfeed.feed.repository;

import cityselection.LocationCommonLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedTabItemsRepository_Factory implements Factory<NewsFeedTabItemsRepository> {
  private final Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider;

  public NewsFeedTabItemsRepository_Factory(
      Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider) {
    this.locationCommonLocalDatasourceProvider = locationCommonLocalDatasourceProvider;
  }

  public static NewsFeedTabItemsRepository_Factory create(
      Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider) {
    return new NewsFeedTabItemsRepository_Factory(locationCommonLocalDatasourceProvider);
  }

  /**
   * Static path that skips providers. get delegates here, so both routes construct the repository
   * the same way.
   */
  public static NewsFeedTabItemsRepository newInstance(
      LocationCommonLocalDatasource locationCommonLocalDatasource) {
    return new NewsFeedTabItemsRepository(locationCommonLocalDatasource);
  }

  @Override
  public NewsFeedTabItemsRepository get() {
    // A new repository is built on each call, and any sharing depends on the scope applied around
    // this factory.
    return newInstance(locationCommonLocalDatasourceProvider.get());
  }
}
