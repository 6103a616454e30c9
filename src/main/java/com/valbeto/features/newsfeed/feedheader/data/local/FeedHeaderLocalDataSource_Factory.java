/*
 * Builds FeedHeaderLocalDataSource objects from three providers: a banner local data source, a
 * widget local data source and a RemoteFetcher held under the name iDatabaseProvider. Values are
 * drawn only in get() and passed to the constructor in that same order, so the parameter order of
 * create and newInstance has to match the constructor.
 */
package com.valbeto.features.newsfeed.feedheader.data.local;

import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource;

import dagger.internal.Factory;

import app.database.migration.RemoteFetcher;

import javax.inject.Provider;

import app.widget.WidgetLocalDataSource;

public final class FeedHeaderLocalDataSource_Factory implements Factory<FeedHeaderLocalDataSource> {
  private final Provider<BannerLocalDataSource> bannerLocalDataSourceProvider;

  private final Provider<WidgetLocalDataSource> widgetLocalDataSourceProvider;

  /**
   * The field is typed as a Provider of RemoteFetcher but named iDatabaseProvider. Callers wiring
   * this factory must pass the RemoteFetcher provider as the third argument of create.
   */
  private final Provider<RemoteFetcher> iDatabaseProvider;

  public FeedHeaderLocalDataSource_Factory(
      Provider<BannerLocalDataSource> bannerLocalDataSourceProvider,
      Provider<WidgetLocalDataSource> widgetLocalDataSourceProvider,
      Provider<RemoteFetcher> iDatabaseProvider) {
    this.bannerLocalDataSourceProvider = bannerLocalDataSourceProvider;
    this.widgetLocalDataSourceProvider = widgetLocalDataSourceProvider;
    this.iDatabaseProvider = iDatabaseProvider;
  }

  @Override
  public FeedHeaderLocalDataSource get() {
    // Each call pulls one fresh value from every provider, in banner, widget, fetcher order, and
    // always constructs a new data source.
    return newInstance(bannerLocalDataSourceProvider.get(), widgetLocalDataSourceProvider.get(), iDatabaseProvider.get());
  }

  public static FeedHeaderLocalDataSource_Factory create(
      Provider<BannerLocalDataSource> bannerLocalDataSourceProvider,
      Provider<WidgetLocalDataSource> widgetLocalDataSourceProvider,
      Provider<RemoteFetcher> iDatabaseProvider) {
    return new FeedHeaderLocalDataSource_Factory(bannerLocalDataSourceProvider, widgetLocalDataSourceProvider, iDatabaseProvider);
  }

  public static FeedHeaderLocalDataSource newInstance(BannerLocalDataSource bannerLocalDataSource,
      WidgetLocalDataSource widgetLocalDataSource, RemoteFetcher iDatabase) {
    return new FeedHeaderLocalDataSource(bannerLocalDataSource, widgetLocalDataSource, iDatabase);
  }
}
