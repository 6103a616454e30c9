/*
 * Builds NewsDetailRepository objects from six providers. The constructor and the static create
 * method only store the providers. Each get() call then asks every provider for one value and
 * passes the six values, in a fixed order, to newInstance, which calls the repository constructor.
 * No provider is asked for anything before get() runs, so the factory can be wired before its
 * inputs exist.
 */
package com.valbeto.features.newsfeed.detail.data.repository;

import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource;

import javax.inject.Provider;

import app.activities.ActivitiesCounts;

import app.date.DateFormatter;

import app.qualelia.SocialCountsUseCases;

import dagger.internal.Factory;

/**
 * The six final provider references are the only state, so one factory can be kept and get()
 * called many times. Each call yields a distinct repository object, because newInstance always
 * uses new.
 */
public final class NewsDetailRepository_Factory implements Factory<NewsDetailRepository> {
  private final Provider<NewsDetailLocalDataSource> newsDetailLocalDataSourceProvider;

  private final Provider<NewsDetailRemoteDataSource> newsDetailRemoteDataSourceProvider;

  private final Provider<FeedbackLocalDataSource> feedbackLocalDataSourceProvider;

  /**
   * Supplies the SocialCountsUseCases that becomes the fourth repository constructor argument.
   */
  private final Provider<SocialCountsUseCases> activitiesCountDelegateProvider;

  /**
   * Supplies the ActivitiesCounts that becomes the fifth repository constructor argument.
   */
  private final Provider<ActivitiesCounts> activitiesCountLocalDataSourceProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Stores the providers without checking them. A null provider only shows up as a
   * NullPointerException when get() later dereferences it.
   */
  public NewsDetailRepository_Factory(
      Provider<NewsDetailLocalDataSource> newsDetailLocalDataSourceProvider,
      Provider<NewsDetailRemoteDataSource> newsDetailRemoteDataSourceProvider,
      Provider<FeedbackLocalDataSource> feedbackLocalDataSourceProvider,
      Provider<SocialCountsUseCases> activitiesCountDelegateProvider,
      Provider<ActivitiesCounts> activitiesCountLocalDataSourceProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.newsDetailLocalDataSourceProvider = newsDetailLocalDataSourceProvider;
    this.newsDetailRemoteDataSourceProvider = newsDetailRemoteDataSourceProvider;
    this.feedbackLocalDataSourceProvider = feedbackLocalDataSourceProvider;
    this.activitiesCountDelegateProvider = activitiesCountDelegateProvider;
    this.activitiesCountLocalDataSourceProvider = activitiesCountLocalDataSourceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Asks the providers in constructor order: local detail, remote detail, feedback, social counts,
   * activities counts, date formatter. If one provider throws, the providers after it are never
   * asked and no repository is built.
   */
  @Override
  public NewsDetailRepository get() {
    return newInstance(newsDetailLocalDataSourceProvider.get(), newsDetailRemoteDataSourceProvider.get(), feedbackLocalDataSourceProvider.get(), activitiesCountDelegateProvider.get(), activitiesCountLocalDataSourceProvider.get(), dateFormatterProvider.get());
  }

  public static NewsDetailRepository_Factory create(
      Provider<NewsDetailLocalDataSource> newsDetailLocalDataSourceProvider,
      Provider<NewsDetailRemoteDataSource> newsDetailRemoteDataSourceProvider,
      Provider<FeedbackLocalDataSource> feedbackLocalDataSourceProvider,
      Provider<SocialCountsUseCases> activitiesCountDelegateProvider,
      Provider<ActivitiesCounts> activitiesCountLocalDataSourceProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new NewsDetailRepository_Factory(newsDetailLocalDataSourceProvider, newsDetailRemoteDataSourceProvider, feedbackLocalDataSourceProvider, activitiesCountDelegateProvider, activitiesCountLocalDataSourceProvider, dateFormatterProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the repository without providers.
   * The arguments are forwarded unchanged and in the same order.
   */
  public static NewsDetailRepository newInstance(NewsDetailLocalDataSource newsDetailLocalDataSource,
      NewsDetailRemoteDataSource newsDetailRemoteDataSource,
      FeedbackLocalDataSource feedbackLocalDataSource,
      SocialCountsUseCases activitiesCountDelegate, ActivitiesCounts activitiesCountLocalDataSource,
      DateFormatter dateFormatter) {
    return new NewsDetailRepository(newsDetailLocalDataSource, newsDetailRemoteDataSource, feedbackLocalDataSource, activitiesCountDelegate, activitiesCountLocalDataSource, dateFormatter);
  }
}
