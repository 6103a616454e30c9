/*
 * Builds NewsFeedTabItemViewModel instances from six held sources, one for each constructor
 * argument. The constructor, or create() which only wraps it, stores the sources. Each get() asks
 * every source for a value in field order and hands the six results to newInstance, which calls
 * the view model's constructor. newInstance can also be called directly with ready values, without
 * any sources.
 */
package com.valbeto.features.newsfeed.feed.ui;

import com.valbeto.features.newsfeed.feed.domain.CitySuggestionListUseCase;
import com.valbeto.features.newsfeed.feed.domain.LocalCategoryNoCitySetUseCase;
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NewsFeedTabItemViewModel_Factory implements Factory<NewsFeedTabItemViewModel> {
  /**
   * The six fields are final and set only in the constructor, so a factory always reads from the
   * same sources. None is checked for null, so a null source fails only when get() dereferences
   * it.
   */
  private final Provider<LocalCategoryNoCitySetUseCase> localCategoryNoCitySetUseCaseProvider;

  private final Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider;

  private final Provider<CategoryInfoParcel> categoryInfoParcelProvider;

  private final Provider<NewsFeedTelemetry> newsFeedTelemetryProvider;

  private final Provider<NewsFeedHostTelemetry> newsFeedHostTelemetryProvider;

  private final Provider<CitySuggestionListUseCase> citySuggestionListUseCaseProvider;

  public NewsFeedTabItemViewModel_Factory(
      Provider<LocalCategoryNoCitySetUseCase> localCategoryNoCitySetUseCaseProvider,
      Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider,
      Provider<CategoryInfoParcel> categoryInfoParcelProvider,
      Provider<NewsFeedTelemetry> newsFeedTelemetryProvider,
      Provider<NewsFeedHostTelemetry> newsFeedHostTelemetryProvider,
      Provider<CitySuggestionListUseCase> citySuggestionListUseCaseProvider) {
    this.localCategoryNoCitySetUseCaseProvider = localCategoryNoCitySetUseCaseProvider;
    this.openCategoryFeedPageDeepLinkUseCaseProvider = openCategoryFeedPageDeepLinkUseCaseProvider;
    this.categoryInfoParcelProvider = categoryInfoParcelProvider;
    this.newsFeedTelemetryProvider = newsFeedTelemetryProvider;
    this.newsFeedHostTelemetryProvider = newsFeedHostTelemetryProvider;
    this.citySuggestionListUseCaseProvider = citySuggestionListUseCaseProvider;
  }

  @Override
  public NewsFeedTabItemViewModel get() {
    // Java evaluates these arguments left to right, so the sources are queried in the order
    // listed. If one get() throws, the later sources are not asked and no view model is made.
    // Nothing is cached here, so every call builds a new NewsFeedTabItemViewModel.
    return newInstance(localCategoryNoCitySetUseCaseProvider.get(), openCategoryFeedPageDeepLinkUseCaseProvider.get(), categoryInfoParcelProvider.get(), newsFeedTelemetryProvider.get(), newsFeedHostTelemetryProvider.get(), citySuggestionListUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor: it only wraps the six sources in a new factory, with the
   * parameters in the same order.
   */
  public static NewsFeedTabItemViewModel_Factory create(
      Provider<LocalCategoryNoCitySetUseCase> localCategoryNoCitySetUseCaseProvider,
      Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider,
      Provider<CategoryInfoParcel> categoryInfoParcelProvider,
      Provider<NewsFeedTelemetry> newsFeedTelemetryProvider,
      Provider<NewsFeedHostTelemetry> newsFeedHostTelemetryProvider,
      Provider<CitySuggestionListUseCase> citySuggestionListUseCaseProvider) {
    return new NewsFeedTabItemViewModel_Factory(localCategoryNoCitySetUseCaseProvider, openCategoryFeedPageDeepLinkUseCaseProvider, categoryInfoParcelProvider, newsFeedTelemetryProvider, newsFeedHostTelemetryProvider, citySuggestionListUseCaseProvider);
  }

  /**
   * Passes its arguments straight to NewsFeedTabItemViewModel's constructor in the same order. Any
   * change to that constructor's parameters must be copied here and into get(), create() and the
   * constructor above.
   */
  public static NewsFeedTabItemViewModel newInstance(
      LocalCategoryNoCitySetUseCase localCategoryNoCitySetUseCase,
      OpenCategoryFeedPageDeepLinkUseCase openCategoryFeedPageDeepLinkUseCase,
      CategoryInfoParcel categoryInfoParcel, NewsFeedTelemetry newsFeedTelemetry,
      NewsFeedHostTelemetry newsFeedHostTelemetry,
      CitySuggestionListUseCase citySuggestionListUseCase) {
    return new NewsFeedTabItemViewModel(localCategoryNoCitySetUseCase, openCategoryFeedPageDeepLinkUseCase, categoryInfoParcel, newsFeedTelemetry, newsFeedHostTelemetry, citySuggestionListUseCase);
  }
}
