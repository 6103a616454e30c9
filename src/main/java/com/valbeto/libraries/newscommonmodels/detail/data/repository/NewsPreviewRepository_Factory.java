/*
 * Builds NewsPreviewRepository objects, each wired to a NewsPreviewLocalDataSource taken from the
 * Provider held since construction. get() asks that Provider for a data source at call time and hands it to
 * newInstance. Callers that already hold a data source can call newInstance directly.
 */
package com.valbeto.libraries.newscommonmodels.detail.data.repository;

import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsPreviewRepository_Factory implements Factory<NewsPreviewRepository> {
  private final Provider<NewsPreviewLocalDataSource> newsPreviewLocalDataSourceProvider;

  public NewsPreviewRepository_Factory(
      Provider<NewsPreviewLocalDataSource> newsPreviewLocalDataSourceProvider) {
    this.newsPreviewLocalDataSourceProvider = newsPreviewLocalDataSourceProvider;
  }

  @Override
  public NewsPreviewRepository get() {
    // A data source is fetched on every call, so whether repositories share one depends on what
    // the stored Provider returns.
    return newInstance(newsPreviewLocalDataSourceProvider.get());
  }

  public static NewsPreviewRepository_Factory create(
      Provider<NewsPreviewLocalDataSource> newsPreviewLocalDataSourceProvider) {
    return new NewsPreviewRepository_Factory(newsPreviewLocalDataSourceProvider);
  }

  public static NewsPreviewRepository newInstance(
      NewsPreviewLocalDataSource newsPreviewLocalDataSource) {
    return new NewsPreviewRepository(newsPreviewLocalDataSource);
  }
}
