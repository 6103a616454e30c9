/*
 * Builds NotificationBannerUtils from an Android Context that is taken from the a_2 field each
 * time get() runs. newInstance holds the only constructor call, and create wraps the a_2 in a new
 * factory. Which Context arrives depends only on what that a_2 returns.
 */
package com.valbeto.features.newsfeed.banner.utils;

import android.content.Context;

import jv.a_2;

import injection.d_2;

public final class NotificationBannerUtils_Factory implements d_2<NotificationBannerUtils> {
  private final a_2<Context> contextProvider;

  public NotificationBannerUtils_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationBannerUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationBannerUtils_Factory create(a_2<Context> contextProvider) {
    return new NotificationBannerUtils_Factory(contextProvider);
  }

  public static NotificationBannerUtils newInstance(Context context) {
    return new NotificationBannerUtils(context);
  }
}
