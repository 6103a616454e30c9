/*
 * Supplies the Android Context for the category grid by calling provideAppContext on the module
 * given at construction. No other dependency is needed.
 */
package com.valbeto.features.newsfeed.grid.dagger;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CategoryGridModule_ProvideAppContextFactory implements Factory<Context> {
  private final CategoryGridModule module;

  public CategoryGridModule_ProvideAppContextFactory(CategoryGridModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static CategoryGridModule_ProvideAppContextFactory create(CategoryGridModule module) {
    return new CategoryGridModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(CategoryGridModule instance) {
    Context context = instance.provideAppContext();
    // The result goes through Preconditions.checkNotNullFromProvides before it is handed out.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
