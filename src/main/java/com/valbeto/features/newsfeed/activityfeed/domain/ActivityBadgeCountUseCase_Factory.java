/*
 * Creates ActivityBadgeCountUseCase instances from an a_2 field typed for
 * ActivityBadgeCountRepository and another typed for z_2. get() fetches both values and passes
 * them to newInstance, which calls the use-case constructor. create is a static form of the
 * factory constructor. No result is cached, so each get() call builds a new use case.
 */
package com.valbeto.features.newsfeed.activityfeed.domain;

import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository;

import gw.z_2;

import jv.a_2;

import injection.d_2;

public final class ActivityBadgeCountUseCase_Factory implements d_2<ActivityBadgeCountUseCase> {
  private final a_2<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider;

  private final a_2<z_2> dispatcherProvider;

  public ActivityBadgeCountUseCase_Factory(
      a_2<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider,
      a_2<z_2> dispatcherProvider) {
    this.activityBadgeCountRepositoryProvider = activityBadgeCountRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ActivityBadgeCountUseCase get() {
    // The repository value is fetched before the z_2 value, following the constructor's parameter
    // order.
    return newInstance(activityBadgeCountRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ActivityBadgeCountUseCase_Factory create(
      a_2<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider,
      a_2<z_2> dispatcherProvider) {
    return new ActivityBadgeCountUseCase_Factory(activityBadgeCountRepositoryProvider, dispatcherProvider);
  }

  public static ActivityBadgeCountUseCase newInstance(
      ActivityBadgeCountRepository activityBadgeCountRepository, z_2 dispatcher) {
    return new ActivityBadgeCountUseCase(activityBadgeCountRepository, dispatcher);
  }
}
