/*
 * Builds BookmarkTelemetry objects that each receive a ScreenInfo. get() reads the ScreenInfo from
 * the Provider passed at construction, so each telemetry object gets whatever that Provider returns at the
 * moment it is made.
 */
package com.valbeto.libraries.newscommonmodels.telemetry;

import javax.inject.Provider;

import app.ui.base.ScreenInfo;

import dagger.internal.Factory;

public final class BookmarkTelemetry_Factory implements Factory<BookmarkTelemetry> {
  private final Provider<ScreenInfo> screenInfoProvider;

  public BookmarkTelemetry_Factory(Provider<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public BookmarkTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static BookmarkTelemetry_Factory create(Provider<ScreenInfo> screenInfoProvider) {
    return new BookmarkTelemetry_Factory(screenInfoProvider);
  }

  public static BookmarkTelemetry newInstance(ScreenInfo screenInfo) {
    return new BookmarkTelemetry(screenInfo);
  }
}
