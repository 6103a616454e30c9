/*
 * Creates ActivityBadgeCountLocalDataSource instances from three Provider fields typed for AppDao,
 * NotificationCategoryDao and CounterPrefs. get() pulls one value from each field and passes them
 * to newInstance, which calls the constructor in that same order. create wraps the factory
 * constructor, and newInstance serves callers that already hold the three values. Nothing is
 * cached, so each get() call builds a new data source.
 */
package com.valbeto.features.newsfeed.activityfeed.data;

import app.dao.AppDao;

import app.notification.dao.NotificationCategoryDao;

import counter.CounterPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityBadgeCountLocalDataSource_Factory implements Factory<ActivityBadgeCountLocalDataSource> {
  private final Provider<AppDao> stringKeyValueDaoProvider;

  private final Provider<NotificationCategoryDao> notificationCategoryDaoProvider;

  private final Provider<CounterPrefs> notificationCenterNewsPrefProvider;

  public ActivityBadgeCountLocalDataSource_Factory(Provider<AppDao> stringKeyValueDaoProvider,
      Provider<NotificationCategoryDao> notificationCategoryDaoProvider,
      Provider<CounterPrefs> notificationCenterNewsPrefProvider) {
    this.stringKeyValueDaoProvider = stringKeyValueDaoProvider;
    this.notificationCategoryDaoProvider = notificationCategoryDaoProvider;
    this.notificationCenterNewsPrefProvider = notificationCenterNewsPrefProvider;
  }

  @Override
  public ActivityBadgeCountLocalDataSource get() {
    // Arguments are evaluated left to right, so the AppDao value is fetched before the
    // NotificationCategoryDao and CounterPrefs values. This matches the constructor's parameter
    // order, and the field named stringKeyValueDaoProvider is the one that supplies the AppDao.
    return newInstance(stringKeyValueDaoProvider.get(), notificationCategoryDaoProvider.get(), notificationCenterNewsPrefProvider.get());
  }

  public static ActivityBadgeCountLocalDataSource_Factory create(
      Provider<AppDao> stringKeyValueDaoProvider,
      Provider<NotificationCategoryDao> notificationCategoryDaoProvider,
      Provider<CounterPrefs> notificationCenterNewsPrefProvider) {
    return new ActivityBadgeCountLocalDataSource_Factory(stringKeyValueDaoProvider, notificationCategoryDaoProvider, notificationCenterNewsPrefProvider);
  }

  public static ActivityBadgeCountLocalDataSource newInstance(AppDao stringKeyValueDao,
      NotificationCategoryDao notificationCategoryDao, CounterPrefs notificationCenterNewsPref) {
    return new ActivityBadgeCountLocalDataSource(stringKeyValueDao, notificationCategoryDao, notificationCenterNewsPref);
  }
}
