/*
 * Supplies SubCategoryStoriesLocalDataSource objects to Dagger by wrapping a provider of
 * SubCatStoryDao. get draws a DAO from that provider and passes it to newInstance, and create is a
 * static shortcut for the constructor.
 */
package com.valbeto.features.newsfeed.grid.data.local;

import dagger.internal.Factory;

import app.dao2.SubCatStoryDao;

import javax.inject.Provider;

public final class SubCategoryStoriesLocalDataSource_Factory implements Factory<SubCategoryStoriesLocalDataSource> {
  private final Provider<SubCatStoryDao> subCatStoriesDaoProvider;

  public SubCategoryStoriesLocalDataSource_Factory(
      Provider<SubCatStoryDao> subCatStoriesDaoProvider) {
    this.subCatStoriesDaoProvider = subCatStoriesDaoProvider;
  }

  /**
   * A new data source is constructed on every call, using whatever DAO the provider returns at
   * that moment.
   */
  @Override
  public SubCategoryStoriesLocalDataSource get() {
    return newInstance(subCatStoriesDaoProvider.get());
  }

  public static SubCategoryStoriesLocalDataSource_Factory create(
      Provider<SubCatStoryDao> subCatStoriesDaoProvider) {
    return new SubCategoryStoriesLocalDataSource_Factory(subCatStoriesDaoProvider);
  }

  public static SubCategoryStoriesLocalDataSource newInstance(SubCatStoryDao subCatStoriesDao) {
    return new SubCategoryStoriesLocalDataSource(subCatStoriesDao);
  }
}
