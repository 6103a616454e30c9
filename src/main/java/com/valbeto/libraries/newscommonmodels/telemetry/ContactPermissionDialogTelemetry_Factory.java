/*
 * Constructs ContactPermissionDialogTelemetry objects for the d_2 contract, each given a
 * ScreenInfo. The factory keeps only the a_2 for ScreenInfo. get() resolves it and passes the
 * result to newInstance, which callers holding a ScreenInfo may also call directly.
 */
package com.valbeto.libraries.newscommonmodels.telemetry;

import jv.a_2;

import app.ui.base.ScreenInfo;

import injection.d_2;

public final class ContactPermissionDialogTelemetry_Factory implements d_2<ContactPermissionDialogTelemetry> {
  private final a_2<ScreenInfo> screenInfoProvider;

  public ContactPermissionDialogTelemetry_Factory(a_2<ScreenInfo> screenInfoProvider) {
    this.screenInfoProvider = screenInfoProvider;
  }

  @Override
  public ContactPermissionDialogTelemetry get() {
    return newInstance(screenInfoProvider.get());
  }

  public static ContactPermissionDialogTelemetry_Factory create(
      a_2<ScreenInfo> screenInfoProvider) {
    return new ContactPermissionDialogTelemetry_Factory(screenInfoProvider);
  }

  public static ContactPermissionDialogTelemetry newInstance(ScreenInfo screenInfo) {
    return new ContactPermissionDialogTelemetry(screenInfo);
  }
}
