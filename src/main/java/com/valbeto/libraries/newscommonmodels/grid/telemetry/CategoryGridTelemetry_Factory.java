/*
 * Supplies CategoryGridTelemetry objects, which take no dependencies. create() always returns the
 * single INSTANCE held by InstanceHolder, and every get() constructs a new telemetry object
 * through newInstance.
 */
package com.valbeto.libraries.newscommonmodels.grid.telemetry;

import dagger.internal.Factory;

public final class CategoryGridTelemetry_Factory implements Factory<CategoryGridTelemetry> {
  @Override
  public CategoryGridTelemetry get() {
    return newInstance();
  }

  public static CategoryGridTelemetry_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CategoryGridTelemetry newInstance() {
    return new CategoryGridTelemetry();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final CategoryGridTelemetry_Factory INSTANCE = new CategoryGridTelemetry_Factory();

    private InstanceHolder() {
    }

    public static CategoryGridTelemetry_Factory getInstance() {
      return INSTANCE;
    }
  }
}
