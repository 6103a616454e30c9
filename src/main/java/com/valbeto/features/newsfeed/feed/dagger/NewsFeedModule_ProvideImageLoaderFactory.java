/*
 * Hands out the ImageLoader from NewsFeedModule.provideImageLoader and takes no other input.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.imageloader.ImageLoader;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NewsFeedModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final NewsFeedModule module;

  public NewsFeedModule_ProvideImageLoaderFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static NewsFeedModule_ProvideImageLoaderFactory create(NewsFeedModule module) {
    return new NewsFeedModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(NewsFeedModule instance) {
    ImageLoader imageLoader = instance.provideImageLoader();
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
