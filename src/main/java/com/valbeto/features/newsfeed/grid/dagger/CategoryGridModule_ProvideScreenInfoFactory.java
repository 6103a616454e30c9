/*
 * Supplies ScreenInfo by calling provideScreenInfo on the module held since construction. The
 * result passes through Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.grid.dagger;

import dagger.internal.Factory;

import app.ui.base.ScreenInfo;

import dagger.internal.Preconditions;

public final class CategoryGridModule_ProvideScreenInfoFactory implements Factory<ScreenInfo> {
  private final CategoryGridModule module;

  public CategoryGridModule_ProvideScreenInfoFactory(CategoryGridModule module) {
    this.module = module;
  }

  @Override
  public ScreenInfo get() {
    // The static provideScreenInfo does the real work, so code holding a module can obtain a
    // ScreenInfo without building this factory.
    return provideScreenInfo(module);
  }

  public static CategoryGridModule_ProvideScreenInfoFactory create(CategoryGridModule module) {
    return new CategoryGridModule_ProvideScreenInfoFactory(module);
  }

  public static ScreenInfo provideScreenInfo(CategoryGridModule instance) {
    ScreenInfo screenInfo = instance.provideScreenInfo();
    Preconditions.checkNotNullFromProvides(screenInfo);
    return screenInfo;
  }
}
