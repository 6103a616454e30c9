/*
 * Creates ActivityBadgeCountRepository instances from two Provider fields, one typed for the local
 * badge-count data source and one for the remote one. get() fetches both values and passes them to
 * newInstance, which calls the repository constructor with the local source first. create is a
 * static form of the factory constructor. Nothing is cached, so each get() call builds a new
 * repository from whatever the two fields return at that moment.
 */
package com.valbeto.features.newsfeed.activityfeed.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityBadgeCountRepository_Factory implements Factory<ActivityBadgeCountRepository> {
  private final Provider<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider;

  private final Provider<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider;

  public ActivityBadgeCountRepository_Factory(
      Provider<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider,
      Provider<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider) {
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
      Provider<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider,
      Provider<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider) {
    return new ActivityBadgeCountRepository_Factory(activityBadgeCountLocalDataSourceProvider, activityBadgeCountRemoteDataSourceProvider);
  }

  public static ActivityBadgeCountRepository newInstance(
      ActivityBadgeCountLocalDataSource activityBadgeCountLocalDataSource,
      ActivityBadgeCountRemoteDataSource activityBadgeCountRemoteDataSource) {
    return new ActivityBadgeCountRepository(activityBadgeCountLocalDataSource, activityBadgeCountRemoteDataSource);
  }
}
