/*
 * Builds NewsDetailTelemetry from one ExtendedScreenInfo provider: get() asks the provider each
 * time and wraps the result in a new telemetry object, and newInstance() does the same from a
 * value already in hand.
 */
package com.valbeto.features.newsfeed.detail.telemetry;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsDetailTelemetry_Factory implements Factory<NewsDetailTelemetry> {
  private final Provider<ExtendedScreenInfo> extendedScreenInfoProvider;

  public NewsDetailTelemetry_Factory(Provider<ExtendedScreenInfo> extendedScreenInfoProvider) {
    this.extendedScreenInfoProvider = extendedScreenInfoProvider;
  }

  @Override
  public NewsDetailTelemetry get() {
    // A null provider passed at construction only surfaces here, as a NullPointerException.
    return newInstance(extendedScreenInfoProvider.get());
  }

  public static NewsDetailTelemetry_Factory create(
      Provider<ExtendedScreenInfo> extendedScreenInfoProvider) {
    return new NewsDetailTelemetry_Factory(extendedScreenInfoProvider);
  }

  public static NewsDetailTelemetry newInstance(ExtendedScreenInfo extendedScreenInfo) {
    return new NewsDetailTelemetry(extendedScreenInfo);
  }
}
