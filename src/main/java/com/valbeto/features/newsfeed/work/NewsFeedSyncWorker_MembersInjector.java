/*
 * Fills the newsFeedSyncUseCase field of an existing NewsFeedSyncWorker rather than constructing
 * the worker. injectMembers takes a use case from the stored provider and assigns it through the
 * static injectNewsFeedSyncUseCase. DaggerNewsFeedWorkComponent also calls that static method
 * directly, with a use case it builds itself.
 */
package com.valbeto.features.newsfeed.work;

import com.valbeto.features.newsfeed.work.domain.NewsFeedSyncUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeedSyncWorker_MembersInjector implements MembersInjector<NewsFeedSyncWorker> {
  private final Provider<NewsFeedSyncUseCase> newsFeedSyncUseCaseProvider;

  public NewsFeedSyncWorker_MembersInjector(
      Provider<NewsFeedSyncUseCase> newsFeedSyncUseCaseProvider) {
    this.newsFeedSyncUseCaseProvider = newsFeedSyncUseCaseProvider;
  }

  public static MembersInjector<NewsFeedSyncWorker> create(
      Provider<NewsFeedSyncUseCase> newsFeedSyncUseCaseProvider) {
    return new NewsFeedSyncWorker_MembersInjector(newsFeedSyncUseCaseProvider);
  }

  @Override
  public void injectMembers(NewsFeedSyncWorker instance) {
    injectNewsFeedSyncUseCase(instance, newsFeedSyncUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package; a second call
   * overwrites the earlier value.
   */
  public static void injectNewsFeedSyncUseCase(NewsFeedSyncWorker instance,
      NewsFeedSyncUseCase newsFeedSyncUseCase) {
    instance.newsFeedSyncUseCase = newsFeedSyncUseCase;
  }
}
