/*
 * Builds BookmarkTelemetry objects that each receive a ScreenInfo. get() reads the ScreenInfo from
 * the a_2 passed at construction, so each telemetry object gets whatever that a_2 returns at the
 * moment it is made.
 */
package com.valbeto.libraries.newscommonmodels.telemetry;

import jv.a_2;

import app.ui.base.ScreenInfo;

import injection.d_2;

public final class BookmarkTelemetry_Factory implements d_2<BookmarkTelemetry> {
  private final a_2<ScreenInfo> screenInfoProvider;

  public BookmarkTelemetry_Factory(a_2<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public BookmarkTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static BookmarkTelemetry_Factory create(a_2<ScreenInfo> screenInfoProvider) {
    return new BookmarkTelemetry_Factory(screenInfoProvider);
  }

  public static BookmarkTelemetry newInstance(ScreenInfo screenInfo) {
    return new BookmarkTelemetry(screenInfo);
  }
}
