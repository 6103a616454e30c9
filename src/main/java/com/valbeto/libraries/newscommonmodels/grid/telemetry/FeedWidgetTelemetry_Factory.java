/*
 * Supplies FeedWidgetTelemetry objects with no inputs. The factory itself is one shared object
 * reached through create(), yet each get() builds a separate FeedWidgetTelemetry.
 */
package com.valbeto.libraries.newscommonmodels.grid.telemetry;

import dagger.internal.Factory;

public final class FeedWidgetTelemetry_Factory implements Factory<FeedWidgetTelemetry> {
  @Override
  public FeedWidgetTelemetry get() {
    return newInstance();
  }

  public static FeedWidgetTelemetry_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FeedWidgetTelemetry newInstance() {
    return new FeedWidgetTelemetry();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this only once, on first use of InstanceHolder, so create() needs no
     * synchronisation.
     */
    private static final FeedWidgetTelemetry_Factory INSTANCE = new FeedWidgetTelemetry_Factory();

    private InstanceHolder() {
    }

    public static FeedWidgetTelemetry_Factory getInstance() {
      return INSTANCE;
    }
  }
}
