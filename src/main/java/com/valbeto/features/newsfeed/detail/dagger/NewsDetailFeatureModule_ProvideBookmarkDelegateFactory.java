/*
 * Supplies a BookmarkDataComponent by passing the application Context into the module's
 * provideBookmarkDelegate. The Context is fetched from its Provider on each request. The null
 * check runs only in the static helper, so get() and any direct caller of the helper behave the
 * same.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import app.bookmark.domain.BookmarkDataComponent;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDetailFeatureModule_ProvideBookmarkDelegateFactory implements Factory<BookmarkDataComponent> {
  private final NewsDetailFeatureModule module;

  private final Provider<Context> appContextProvider;

  public NewsDetailFeatureModule_ProvideBookmarkDelegateFactory(NewsDetailFeatureModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BookmarkDataComponent get() {
    // The Context is read from its Provider here, not in the constructor, so building the factory
    // does not need the Context to be available yet.
    return provideBookmarkDelegate(module, appContextProvider.get());
  }

  public static NewsDetailFeatureModule_ProvideBookmarkDelegateFactory create(
      NewsDetailFeatureModule module, Provider<Context> appContextProvider) {
    return new NewsDetailFeatureModule_ProvideBookmarkDelegateFactory(module, appContextProvider);
  }

  public static BookmarkDataComponent provideBookmarkDelegate(NewsDetailFeatureModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkDelegate(appContext));
  }
}
