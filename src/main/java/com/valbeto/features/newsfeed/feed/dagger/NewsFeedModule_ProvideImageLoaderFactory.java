/*
 * Hands out the ImageLoader from NewsFeedModule.provideImageLoader and takes no other input.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import app.imageloader.ImageLoader;

import app.util2.r_2;

import injection.d_2;

public final class NewsFeedModule_ProvideImageLoaderFactory implements d_2<ImageLoader> {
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
    r_2.n(imageLoader);
    return imageLoader;
  }
}
