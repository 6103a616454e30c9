/*
 * Creates ActivityBadgeCountRemoteDataSource instances from a single Provider field typed for
 * ActivityBadgeCountApi. get() fetches that value and hands it to newInstance, which calls the
 * constructor. create is a static form of the factory constructor, and since no instance is
 * cached, each get() call yields a new data source.
 */
package com.valbeto.features.newsfeed.activityfeed.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityBadgeCountRemoteDataSource_Factory implements Factory<ActivityBadgeCountRemoteDataSource> {
  private final Provider<ActivityBadgeCountApi> activityBadgeCountApiProvider;

  public ActivityBadgeCountRemoteDataSource_Factory(
      Provider<ActivityBadgeCountApi> activityBadgeCountApiProvider) {
    this.activityBadgeCountApiProvider = activityBadgeCountApiProvider;
  }

  @Override
  public ActivityBadgeCountRemoteDataSource get() {
    return newInstance(activityBadgeCountApiProvider.get());
  }

  public static ActivityBadgeCountRemoteDataSource_Factory create(
      Provider<ActivityBadgeCountApi> activityBadgeCountApiProvider) {
    return new ActivityBadgeCountRemoteDataSource_Factory(activityBadgeCountApiProvider);
  }

  public static ActivityBadgeCountRemoteDataSource newInstance(
      ActivityBadgeCountApi activityBadgeCountApi) {
    return new ActivityBadgeCountRemoteDataSource(activityBadgeCountApi);
  }
}
