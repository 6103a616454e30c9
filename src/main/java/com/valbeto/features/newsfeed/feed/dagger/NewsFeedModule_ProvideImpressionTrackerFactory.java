/*
 * Supplies the ImpressionTracker that NewsFeedModule creates, routing get() through a static
 * method that also runs the module's result through Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import com.valbeto.libraries.impressiontracking.ImpressionTracker;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideImpressionTrackerFactory implements Factory<ImpressionTracker> {
  private final NewsFeedModule module;

  public NewsFeedModule_ProvideImpressionTrackerFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public ImpressionTracker get() {
    return provideImpressionTracker(module);
  }

  /**
   * This does the same as calling the constructor; the module is kept in a final field, so the
   * factory always delegates to that one module.
   */
  public static NewsFeedModule_ProvideImpressionTrackerFactory create(NewsFeedModule module) {
    return new NewsFeedModule_ProvideImpressionTrackerFactory(module);
  }

  public static ImpressionTracker provideImpressionTracker(NewsFeedModule instance) {
    ImpressionTracker tracker = instance.provideImpressionTracker();
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
