/*
 * Creates CategoryGridViewModel for Dagger from four providers: the sub-category story fetch use
 * case, the use case that opens a sub-category page from a deep link, a DeepLinkData value and the
 * grid telemetry object. The factory keeps the providers unresolved until get runs. get then pulls
 * one value from each provider and passes them to newInstance, which calls the view model
 * constructor with the same argument order.
 */
package com.valbeto.features.newsfeed.grid.ui;

import com.valbeto.features.newsfeed.grid.data.domain.FetchSubCategoriesStoriesUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry;

import dagger.internal.Factory;

import app.serialization2.FeedItem2;

import javax.inject.Provider;

public final class CategoryGridViewModel_Factory implements Factory<CategoryGridViewModel> {
  private final Provider<FetchSubCategoriesStoriesUseCase> fetchUseCaseProvider;

  private final Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider;

  /**
   * DeepLinkData comes through a provider like the other dependencies. Each view model therefore
   * gets whatever deep link value that provider yields when get is called, not a value fixed when
   * the factory was constructed.
   */
  private final Provider<FeedItem2> deepLinkDataProvider;

  private final Provider<CategoryGridTelemetry> categoryGridTelemetryProvider;

  public CategoryGridViewModel_Factory(
      Provider<FetchSubCategoriesStoriesUseCase> fetchUseCaseProvider,
      Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider,
      Provider<FeedItem2> deepLinkDataProvider,
      Provider<CategoryGridTelemetry> categoryGridTelemetryProvider) {
    this.fetchUseCaseProvider = fetchUseCaseProvider;
    this.openSubCategoryPageDeepLinkUseCaseProvider = openSubCategoryPageDeepLinkUseCaseProvider;
    this.deepLinkDataProvider = deepLinkDataProvider;
    this.categoryGridTelemetryProvider = categoryGridTelemetryProvider;
  }

  /**
   * Calls the four providers in declaration order and builds a new view model on each call;
   * nothing is cached here.
   */
  @Override
  public CategoryGridViewModel get() {
    return newInstance(fetchUseCaseProvider.get(), openSubCategoryPageDeepLinkUseCaseProvider.get(), deepLinkDataProvider.get(), categoryGridTelemetryProvider.get());
  }

  public static CategoryGridViewModel_Factory create(
      Provider<FetchSubCategoriesStoriesUseCase> fetchUseCaseProvider,
      Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider,
      Provider<FeedItem2> deepLinkDataProvider,
      Provider<CategoryGridTelemetry> categoryGridTelemetryProvider) {
    return new CategoryGridViewModel_Factory(fetchUseCaseProvider, openSubCategoryPageDeepLinkUseCaseProvider, deepLinkDataProvider, categoryGridTelemetryProvider);
  }

  public static CategoryGridViewModel newInstance(
      FetchSubCategoriesStoriesUseCase fetchUseCase,
      OpenSubCategoryPageDeepLinkUseCase openSubCategoryPageDeepLinkUseCase,
      FeedItem2 deepLinkData, CategoryGridTelemetry categoryGridTelemetry) {
    return new CategoryGridViewModel(fetchUseCase, openSubCategoryPageDeepLinkUseCase, deepLinkData, categoryGridTelemetry);
  }
}
