/*
 * Supplies a FeedItem2 by calling provideGridDeeplinkData on the module held since construction.
 * The result is checked with Preconditions.checkNotNullFromProvides before it is returned.
 */
package com.valbeto.features.newsfeed.grid.dagger;

import dagger.internal.Factory;

import app.serialization2.FeedItem2;

import dagger.internal.Preconditions;

public final class CategoryGridModule_ProvideGridDeeplinkDataFactory implements Factory<FeedItem2> {
  private final CategoryGridModule module;

  public CategoryGridModule_ProvideGridDeeplinkDataFactory(CategoryGridModule module) {
    this.module = module;
  }

  @Override
  public FeedItem2 get() {
    // Each call asks the module again. DaggerCategoryGridComponent wraps this factory in
    // DoubleCheck.provider before passing it on to the grid view model.
    return provideGridDeeplinkData(module);
  }

  public static CategoryGridModule_ProvideGridDeeplinkDataFactory create(CategoryGridModule module
      ) {
    return new CategoryGridModule_ProvideGridDeeplinkDataFactory(module);
  }

  public static FeedItem2 provideGridDeeplinkData(CategoryGridModule instance) {
    FeedItem2 deeplinkData = instance.provideGridDeeplinkData();
    Preconditions.checkNotNullFromProvides(deeplinkData);
    return deeplinkData;
  }
}
