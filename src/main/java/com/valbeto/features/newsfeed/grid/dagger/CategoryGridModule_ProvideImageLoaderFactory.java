/*
 * Supplies the ImageLoader for the category grid by calling provideImageLoader on the module held
 * since construction. The result passes through Preconditions.checkNotNullFromProvides.
 */
package com.valbeto.features.newsfeed.grid.dagger;

import dagger.internal.Factory;

import app.imageloader.ImageLoader;

import dagger.internal.Preconditions;

public final class CategoryGridModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final CategoryGridModule module;

  public CategoryGridModule_ProvideImageLoaderFactory(CategoryGridModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // DaggerCategoryGridComponent reaches this through a DoubleCheck.provider wrapper, and the
    // value is assigned to CategoryGridFragment.imageLoader.
    return provideImageLoader(module);
  }

  public static CategoryGridModule_ProvideImageLoaderFactory create(CategoryGridModule module) {
    return new CategoryGridModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(CategoryGridModule instance) {
    ImageLoader imageLoader = instance.provideImageLoader();
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
