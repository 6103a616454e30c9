/*
 * Creates ActivityBadgeCountUseCase instances from a Provider field typed for
 * ActivityBadgeCountRepository and another typed for CoroutineDispatcher. get() fetches both values and passes
 * them to newInstance, which calls the use-case constructor. create is a static form of the
 * factory constructor. No result is cached, so each get() call builds a new use case.
 */
package com.valbeto.features.newsfeed.activityfeed.domain;

import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityBadgeCountUseCase_Factory implements Factory<ActivityBadgeCountUseCase> {
  private final Provider<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ActivityBadgeCountUseCase_Factory(
      Provider<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.activityBadgeCountRepositoryProvider = activityBadgeCountRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ActivityBadgeCountUseCase get() {
    // The repository value is fetched before the CoroutineDispatcher value, following the constructor's parameter
    // order.
    return newInstance(activityBadgeCountRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ActivityBadgeCountUseCase_Factory create(
      Provider<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ActivityBadgeCountUseCase_Factory(activityBadgeCountRepositoryProvider, dispatcherProvider);
  }

  public static ActivityBadgeCountUseCase newInstance(
      ActivityBadgeCountRepository activityBadgeCountRepository, CoroutineDispatcher dispatcher) {
    return new ActivityBadgeCountUseCase(activityBadgeCountRepository, dispatcher);
  }
}
