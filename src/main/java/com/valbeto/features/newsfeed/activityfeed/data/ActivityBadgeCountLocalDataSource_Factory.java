/*
 * Creates ActivityBadgeCountLocalDataSource instances from three a_2 fields typed for AppDao,
 * NotificationCategoryDao and CounterPrefs. get() pulls one value from each field and passes them
 * to newInstance, which calls the constructor in that same order. create wraps the factory
 * constructor, and newInstance serves callers that already hold the three values. Nothing is
 * cached, so each get() call builds a new data source.
 */
package com.valbeto.features.newsfeed.activityfeed.data;

import app.dao.AppDao;

import app.notification.dao.NotificationCategoryDao;

import counter.CounterPrefs;

import jv.a_2;

import injection.d_2;

public final class ActivityBadgeCountLocalDataSource_Factory implements d_2<ActivityBadgeCountLocalDataSource> {
  private final a_2<AppDao> stringKeyValueDaoProvider;

  private final a_2<NotificationCategoryDao> notificationCategoryDaoProvider;

  private final a_2<CounterPrefs> notificationCenterNewsPrefProvider;

  public ActivityBadgeCountLocalDataSource_Factory(a_2<AppDao> stringKeyValueDaoProvider,
      a_2<NotificationCategoryDao> notificationCategoryDaoProvider,
      a_2<CounterPrefs> notificationCenterNewsPrefProvider) {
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
      a_2<AppDao> stringKeyValueDaoProvider,
      a_2<NotificationCategoryDao> notificationCategoryDaoProvider,
      a_2<CounterPrefs> notificationCenterNewsPrefProvider) {
    return new ActivityBadgeCountLocalDataSource_Factory(stringKeyValueDaoProvider, notificationCategoryDaoProvider, notificationCenterNewsPrefProvider);
  }

  public static ActivityBadgeCountLocalDataSource newInstance(AppDao stringKeyValueDao,
      NotificationCategoryDao notificationCategoryDao, CounterPrefs notificationCenterNewsPref) {
    return new ActivityBadgeCountLocalDataSource(stringKeyValueDao, notificationCategoryDao, notificationCenterNewsPref);
  }
}
