/*
 * Builds NewsPreviewRepository objects, each wired to a NewsPreviewLocalDataSource taken from the
 * a_2 held since construction. get() asks that a_2 for a data source at call time and hands it to
 * newInstance. Callers that already hold a data source can call newInstance directly.
 */
package com.valbeto.libraries.newscommonmodels.detail.data.repository;

import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource;

import jv.a_2;

import injection.d_2;

public final class NewsPreviewRepository_Factory implements d_2<NewsPreviewRepository> {
  private final a_2<NewsPreviewLocalDataSource> newsPreviewLocalDataSourceProvider;

  public NewsPreviewRepository_Factory(
      a_2<NewsPreviewLocalDataSource> newsPreviewLocalDataSourceProvider) {
    this.newsPreviewLocalDataSourceProvider = newsPreviewLocalDataSourceProvider;
  }

  @Override
  public NewsPreviewRepository get() {
    // A data source is fetched on every call, so whether repositories share one depends on what
    // the stored a_2 returns.
    return newInstance(newsPreviewLocalDataSourceProvider.get());
  }

  public static NewsPreviewRepository_Factory create(
      a_2<NewsPreviewLocalDataSource> newsPreviewLocalDataSourceProvider) {
    return new NewsPreviewRepository_Factory(newsPreviewLocalDataSourceProvider);
  }

  public static NewsPreviewRepository newInstance(
      NewsPreviewLocalDataSource newsPreviewLocalDataSource) {
    return new NewsPreviewRepository(newsPreviewLocalDataSource);
  }
}
