/*
 * Creates ActivityBadgeCountRemoteDataSource instances from a single a_2 field typed for
 * ActivityBadgeCountApi. get() fetches that value and hands it to newInstance, which calls the
 * constructor. create is a static form of the factory constructor, and since no instance is
 * cached, each get() call yields a new data source.
 */
package com.valbeto.features.newsfeed.activityfeed.data;

import jv.a_2;

import injection.d_2;

public final class ActivityBadgeCountRemoteDataSource_Factory implements d_2<ActivityBadgeCountRemoteDataSource> {
  private final a_2<ActivityBadgeCountApi> activityBadgeCountApiProvider;

  public ActivityBadgeCountRemoteDataSource_Factory(
      a_2<ActivityBadgeCountApi> activityBadgeCountApiProvider) {
    this.activityBadgeCountApiProvider = activityBadgeCountApiProvider;
  }

  @Override
  public ActivityBadgeCountRemoteDataSource get() {
    return newInstance(activityBadgeCountApiProvider.get());
  }

  public static ActivityBadgeCountRemoteDataSource_Factory create(
      a_2<ActivityBadgeCountApi> activityBadgeCountApiProvider) {
    return new ActivityBadgeCountRemoteDataSource_Factory(activityBadgeCountApiProvider);
  }

  public static ActivityBadgeCountRemoteDataSource newInstance(
      ActivityBadgeCountApi activityBadgeCountApi) {
    return new ActivityBadgeCountRemoteDataSource(activityBadgeCountApi);
  }
}
