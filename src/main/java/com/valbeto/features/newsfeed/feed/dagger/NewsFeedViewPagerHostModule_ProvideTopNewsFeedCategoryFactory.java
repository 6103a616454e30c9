/*
 * Builds the top-news FeedCategory from an icon URL string and an application Context, both read
 * from the held Provider fields only when get is called. get passes them, with the stored module, to
 * the static provideTopNewsFeedCategory. That method calls the module's method and passes the
 * resulting category through Preconditions.checkNotNullFromProvides before returning it, and it can also be called directly with
 * values already in hand.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import com.valbeto.libraries.newscommonmodels.models.FeedCategory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsFeedViewPagerHostModule_ProvideTopNewsFeedCategoryFactory implements Factory<FeedCategory> {
  private final NewsFeedViewPagerHostModule module;

  private final Provider<String> catTopNewsIconUrlProvider;

  private final Provider<Context> appContextProvider;

  public NewsFeedViewPagerHostModule_ProvideTopNewsFeedCategoryFactory(
      NewsFeedViewPagerHostModule module, Provider<String> catTopNewsIconUrlProvider,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.catTopNewsIconUrlProvider = catTopNewsIconUrlProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FeedCategory get() {
    // Argument order matters here: the URL string comes before the Context, matching both the
    // static method and the module method it forwards to.
    return provideTopNewsFeedCategory(module, catTopNewsIconUrlProvider.get(), appContextProvider.get());
  }

  public static NewsFeedViewPagerHostModule_ProvideTopNewsFeedCategoryFactory create(
      NewsFeedViewPagerHostModule module, Provider<String> catTopNewsIconUrlProvider,
      Provider<Context> appContextProvider) {
    return new NewsFeedViewPagerHostModule_ProvideTopNewsFeedCategoryFactory(module, catTopNewsIconUrlProvider, appContextProvider);
  }

  public static FeedCategory provideTopNewsFeedCategory(NewsFeedViewPagerHostModule instance,
      String catTopNewsIconUrl, Context appContext) {
    FeedCategory category = instance.provideTopNewsFeedCategory(catTopNewsIconUrl, appContext);
    // checks the value the module provided
    Preconditions.checkNotNullFromProvides(category);
    return category;
  }
}
