/*
 * Supplies NewsFeedHostTelemetry, which needs no dependencies. create always returns one shared
 * factory, while get builds a new telemetry object on each call.
 */
package com.valbeto.features.newsfeed.feed.telemetry;

import dagger.internal.Factory;

public final class NewsFeedHostTelemetry_Factory implements Factory<NewsFeedHostTelemetry> {
  @Override
  public NewsFeedHostTelemetry get() {
    return newInstance();
  }

  public static NewsFeedHostTelemetry_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsFeedHostTelemetry newInstance() {
    return new NewsFeedHostTelemetry();
  }

  /**
   * The shared factory is not created until create first touches this holder class, because the
   * JVM initializes classes lazily.
   */
  public static final class InstanceHolder {
    private static final NewsFeedHostTelemetry_Factory INSTANCE = new NewsFeedHostTelemetry_Factory();

    private InstanceHolder() {}
  }
}
