/*
 * Creates NotificationBannerPromptRepository instances from two Provider fields, one typed for
 * NotificationBannerPromptLocalDataSource and one for OnboardLocalDataSource. get() fetches both
 * values and passes them to newInstance, which calls the repository constructor with the
 * notification-prompt source first. create is a static form of the factory constructor. Nothing is
 * cached, so each get() call builds a new repository.
 */
package com.valbeto.features.newsfeed.banner.data.repository;

import com.valbeto.features.newsfeed.banner.data.localdatasource.NotificationBannerPromptLocalDataSource;

import javax.inject.Provider;

import onboard.data.OnboardLocalDataSource;

import dagger.internal.Factory;

public final class NotificationBannerPromptRepository_Factory implements Factory<NotificationBannerPromptRepository> {
  private final Provider<NotificationBannerPromptLocalDataSource> notificationBannerPromptLocalDataSourceProvider;

  private final Provider<OnboardLocalDataSource> onboardLocalDataSourceProvider;

  public NotificationBannerPromptRepository_Factory(
      Provider<NotificationBannerPromptLocalDataSource> notificationBannerPromptLocalDataSourceProvider,
      Provider<OnboardLocalDataSource> onboardLocalDataSourceProvider) {
    this.notificationBannerPromptLocalDataSourceProvider = notificationBannerPromptLocalDataSourceProvider;
    this.onboardLocalDataSourceProvider = onboardLocalDataSourceProvider;
  }

  @Override
  public NotificationBannerPromptRepository get() {
    // The NotificationBannerPromptLocalDataSource value is fetched before the
    // OnboardLocalDataSource value, in the order the constructor declares its parameters. Because
    // the two have distinct types, swapping the arguments would fail to compile.
    return newInstance(notificationBannerPromptLocalDataSourceProvider.get(), onboardLocalDataSourceProvider.get());
  }

  public static NotificationBannerPromptRepository_Factory create(
      Provider<NotificationBannerPromptLocalDataSource> notificationBannerPromptLocalDataSourceProvider,
      Provider<OnboardLocalDataSource> onboardLocalDataSourceProvider) {
    return new NotificationBannerPromptRepository_Factory(notificationBannerPromptLocalDataSourceProvider, onboardLocalDataSourceProvider);
  }

  public static NotificationBannerPromptRepository newInstance(
      NotificationBannerPromptLocalDataSource notificationBannerPromptLocalDataSource,
      OnboardLocalDataSource onboardLocalDataSource) {
    return new NotificationBannerPromptRepository(notificationBannerPromptLocalDataSource, onboardLocalDataSource);
  }
}
