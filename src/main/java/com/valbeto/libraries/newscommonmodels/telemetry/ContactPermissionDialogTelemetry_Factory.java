/*
 * Constructs ContactPermissionDialogTelemetry objects for the Factory contract, each given a
 * ScreenInfo. The factory keeps only the Provider for ScreenInfo. get() resolves it and passes the
 * result to newInstance, which callers holding a ScreenInfo may also call directly.
 */
package com.valbeto.libraries.newscommonmodels.telemetry;

import javax.inject.Provider;

import app.ui.base.ScreenInfo;

import dagger.internal.Factory;

public final class ContactPermissionDialogTelemetry_Factory implements Factory<ContactPermissionDialogTelemetry> {
  private final Provider<ScreenInfo> screenInfoProvider;

  public ContactPermissionDialogTelemetry_Factory(Provider<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public ContactPermissionDialogTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static ContactPermissionDialogTelemetry_Factory create(
      Provider<ScreenInfo> screenInfoProvider) {
    return new ContactPermissionDialogTelemetry_Factory(screenInfoProvider);
  }

  public static ContactPermissionDialogTelemetry newInstance(ScreenInfo screenInfo) {
    return new ContactPermissionDialogTelemetry(screenInfo);
  }
}
