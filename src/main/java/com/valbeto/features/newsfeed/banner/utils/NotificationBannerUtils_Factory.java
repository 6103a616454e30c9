/*
 * Builds NotificationBannerUtils from an Android Context that is taken from the Provider field each
 * time get() runs. newInstance holds the only constructor call, and create wraps the Provider in a new
 * factory. Which Context arrives depends only on what that Provider returns.
 */
package com.valbeto.features.newsfeed.banner.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationBannerUtils_Factory implements Factory<NotificationBannerUtils> {
  private final Provider<Context> contextProvider;

  public NotificationBannerUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationBannerUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationBannerUtils_Factory create(Provider<Context> contextProvider) {
    return new NotificationBannerUtils_Factory(contextProvider);
  }

  public static NotificationBannerUtils newInstance(Context context) {
    return new NotificationBannerUtils(context);
  }
}
