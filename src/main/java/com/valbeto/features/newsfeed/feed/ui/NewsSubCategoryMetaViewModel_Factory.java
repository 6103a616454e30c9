/*
 * Builds NewsSubCategoryMetaViewModel instances for dependency injection from two providers: one
 * for the category info parcel and one for the sub-category meta use case. get resolves both
 * providers on every call and passes the results to newInstance, which calls the view model
 * constructor. create is a static alias for the constructor.
 */
package com.valbeto.features.newsfeed.feed.ui;

import com.valbeto.features.newsfeed.feed.domain.GetSubCategoryMetaUseCase;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsSubCategoryMetaViewModel_Factory implements Factory<NewsSubCategoryMetaViewModel> {
  private final Provider<CategoryInfoParcel> categoryInfoParcelProvider;

  private final Provider<GetSubCategoryMetaUseCase> getSubCategoryMetaUseCaseProvider;

  public NewsSubCategoryMetaViewModel_Factory(
      final Provider<CategoryInfoParcel> categoryInfoParcelProvider,
      final Provider<GetSubCategoryMetaUseCase> getSubCategoryMetaUseCaseProvider) {
    this.categoryInfoParcelProvider = categoryInfoParcelProvider;
    this.getSubCategoryMetaUseCaseProvider = getSubCategoryMetaUseCaseProvider;
  }

  public static NewsSubCategoryMetaViewModel_Factory create(
      final Provider<CategoryInfoParcel> categoryInfoParcelProvider,
      final Provider<GetSubCategoryMetaUseCase> getSubCategoryMetaUseCaseProvider) {
    return new NewsSubCategoryMetaViewModel_Factory(categoryInfoParcelProvider, getSubCategoryMetaUseCaseProvider);
  }

  public static NewsSubCategoryMetaViewModel newInstance(CategoryInfoParcel categoryInfoParcel,
      GetSubCategoryMetaUseCase getSubCategoryMetaUseCase) {
    return new NewsSubCategoryMetaViewModel(categoryInfoParcel, getSubCategoryMetaUseCase);
  }

  @Override
  public NewsSubCategoryMetaViewModel get() {
    // The parcel provider is asked before the use case provider. Every call returns a new view
    // model, even when the providers return the same objects.
    return newInstance(categoryInfoParcelProvider.get(), getSubCategoryMetaUseCaseProvider.get());
  }
}
