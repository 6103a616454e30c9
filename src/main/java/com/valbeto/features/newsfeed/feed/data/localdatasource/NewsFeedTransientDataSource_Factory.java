/*
 * Builds NewsFeedTransientDataSource objects, which need no dependencies. create always returns
 * the one shared factory held in InstanceHolder, which is created when that holder class is first
 * initialised. get and newInstance, by contrast, construct a new data source on every call.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource;

import dagger.internal.Factory;

public final class NewsFeedTransientDataSource_Factory implements Factory<NewsFeedTransientDataSource> {
  @Override
  public NewsFeedTransientDataSource get() {
    return newInstance();
  }

  public static NewsFeedTransientDataSource_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NewsFeedTransientDataSource newInstance() {
    return new NewsFeedTransientDataSource();
  }

  public static final class InstanceHolder {
    private static final NewsFeedTransientDataSource_Factory INSTANCE = new NewsFeedTransientDataSource_Factory();

    private InstanceHolder() {}

    public static NewsFeedTransientDataSource_Factory getInstance() {
      return INSTANCE;
    }
  }
}
