/*
 * Creates ActivityBadgeCountRepository instances from two a_2 fields, one typed for the local
 * badge-count data source and one for the remote one. get() fetches both values and passes them to
 * newInstance, which calls the repository constructor with the local source first. create is a
 * static form of the factory constructor. Nothing is cached, so each get() call builds a new
 * repository from whatever the two fields return at that moment.
 */
package com.valbeto.features.newsfeed.activityfeed.data;

import jv.a_2;

import injection.d_2;

public final class ActivityBadgeCountRepository_Factory implements d_2<ActivityBadgeCountRepository> {
  private final a_2<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider;

  private final a_2<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider;

  public ActivityBadgeCountRepository_Factory(
      a_2<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider,
      a_2<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider) {
    this.activityBadgeCountLocalDataSourceProvider = activityBadgeCountLocalDataSourceProvider;
    this.activityBadgeCountRemoteDataSourceProvider = activityBadgeCountRemoteDataSourceProvider;
  }

  @Override
  public ActivityBadgeCountRepository get() {
    // The local source is fetched before the remote one. Because the two parameters have distinct
    // types, swapping the arguments would not compile.
    return newInstance(activityBadgeCountLocalDataSourceProvider.get(), activityBadgeCountRemoteDataSourceProvider.get());
  }

  public static ActivityBadgeCountRepository_Factory create(
      a_2<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider,
      a_2<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider) {
    return new ActivityBadgeCountRepository_Factory(activityBadgeCountLocalDataSourceProvider, activityBadgeCountRemoteDataSourceProvider);
  }

  public static ActivityBadgeCountRepository newInstance(
      ActivityBadgeCountLocalDataSource activityBadgeCountLocalDataSource,
      ActivityBadgeCountRemoteDataSource activityBadgeCountRemoteDataSource) {
    return new ActivityBadgeCountRepository(activityBadgeCountLocalDataSource, activityBadgeCountRemoteDataSource);
  }
}
