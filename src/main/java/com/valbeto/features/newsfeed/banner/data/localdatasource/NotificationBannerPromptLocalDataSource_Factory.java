/*
 * Creates NotificationBannerPromptLocalDataSource instances from a single Provider field. That field is
 * named notificationBannerPromptSharedPreferencesProvider, but its type is NotificationSettings,
 * and the NotificationSettings value is what the constructor receives. get() fetches that value
 * and passes it to newInstance, which calls the constructor. create is a static form of the
 * factory constructor. No instance is cached, so each get() call yields a new data source.
 */
package com.valbeto.features.newsfeed.banner.data.localdatasource;

import javax.inject.Provider;

import notification2.NotificationSettings;

import dagger.internal.Factory;

public final class NotificationBannerPromptLocalDataSource_Factory implements Factory<NotificationBannerPromptLocalDataSource> {
  private final Provider<NotificationSettings> notificationBannerPromptSharedPreferencesProvider;

  public NotificationBannerPromptLocalDataSource_Factory(
      Provider<NotificationSettings> notificationBannerPromptSharedPreferencesProvider) {
    this.notificationBannerPromptSharedPreferencesProvider = notificationBannerPromptSharedPreferencesProvider;
  }

  @Override
  public NotificationBannerPromptLocalDataSource get() {
    return newInstance(notificationBannerPromptSharedPreferencesProvider.get());
  }

  public static NotificationBannerPromptLocalDataSource_Factory create(
      Provider<NotificationSettings> notificationBannerPromptSharedPreferencesProvider) {
    return new NotificationBannerPromptLocalDataSource_Factory(notificationBannerPromptSharedPreferencesProvider);
  }

  public static NotificationBannerPromptLocalDataSource newInstance(
      NotificationSettings notificationBannerPromptSharedPreferences) {
    return new NotificationBannerPromptLocalDataSource(notificationBannerPromptSharedPreferences);
  }
}
