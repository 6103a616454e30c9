/*
 * Builds NextArticleRepository objects from five providers: local source, remote source, date
 * formatter, NextArticleConfig and SocialCountsUseCases. The providers are stored at construction
 * and only read inside get(). get() pulls one value from each provider and forwards them through
 * newInstance to the repository constructor. Because nothing is resolved until get(), the factory
 * can be created before any of those dependencies are available.
 */
package com.valbeto.features.newsfeed.detail.data.repository;

import com.valbeto.features.newsfeed.detail.NextArticleConfig;
import com.valbeto.features.newsfeed.detail.data.datasource.local.NextArticleLocalDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleRemoteDataSource;

import javax.inject.Provider;

import app.date.DateFormatter;

import app.qualelia.SocialCountsUseCases;

import dagger.internal.Factory;

/**
 * Keeps no state except the provider references, and every get() builds a new repository with new.
 */
public final class NextArticleRepository_Factory implements Factory<NextArticleRepository> {
  private final Provider<NextArticleLocalDataSource> nextArticleLocalDataSourceProvider;

  private final Provider<NextArticleRemoteDataSource> nextArticleRemoteDataSourceProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Supplies the NextArticleConfig, the fourth repository argument, fresh from the provider on
   * every get().
   */
  private final Provider<NextArticleConfig> nextArticleConfigProvider;

  private final Provider<SocialCountsUseCases> activitiesCountDelegateProvider;

  /**
   * Stores the providers without null checks, so a missing provider fails only when get() first
   * uses it.
   */
  public NextArticleRepository_Factory(
      Provider<NextArticleLocalDataSource> nextArticleLocalDataSourceProvider,
      Provider<NextArticleRemoteDataSource> nextArticleRemoteDataSourceProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<NextArticleConfig> nextArticleConfigProvider,
      Provider<SocialCountsUseCases> activitiesCountDelegateProvider) {
    this.nextArticleLocalDataSourceProvider = nextArticleLocalDataSourceProvider;
    this.nextArticleRemoteDataSourceProvider = nextArticleRemoteDataSourceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.nextArticleConfigProvider = nextArticleConfigProvider;
    this.activitiesCountDelegateProvider = activitiesCountDelegateProvider;
  }

  /**
   * Reads the providers in field order. An exception from an earlier provider stops the later ones
   * from being asked.
   */
  @Override
  public NextArticleRepository get() {
    return newInstance(nextArticleLocalDataSourceProvider.get(), nextArticleRemoteDataSourceProvider.get(), dateFormatterProvider.get(), nextArticleConfigProvider.get(), activitiesCountDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical argument order.
   */
  public static NextArticleRepository_Factory create(
      Provider<NextArticleLocalDataSource> nextArticleLocalDataSourceProvider,
      Provider<NextArticleRemoteDataSource> nextArticleRemoteDataSourceProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<NextArticleConfig> nextArticleConfigProvider,
      Provider<SocialCountsUseCases> activitiesCountDelegateProvider) {
    return new NextArticleRepository_Factory(nextArticleLocalDataSourceProvider, nextArticleRemoteDataSourceProvider, dateFormatterProvider, nextArticleConfigProvider, activitiesCountDelegateProvider);
  }

  /**
   * Builds the repository directly from ready instances, with no providers involved.
   */
  public static NextArticleRepository newInstance(NextArticleLocalDataSource nextArticleLocalDataSource,
      NextArticleRemoteDataSource nextArticleRemoteDataSource, DateFormatter dateFormatter,
      NextArticleConfig nextArticleConfig, SocialCountsUseCases activitiesCountDelegate) {
    return new NextArticleRepository(nextArticleLocalDataSource, nextArticleRemoteDataSource, dateFormatter, nextArticleConfig, activitiesCountDelegate);
  }
}
