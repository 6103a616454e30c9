/*
 * Assembles NewsFeedRepository for Dagger from nine dependencies: the persistent, transient,
 * remote and generic-card feed sources, the feed-category and news-read local sources, a coroutine
 * dispatcher, the social-count use cases and a model mapper. Each dependency sits behind its own
 * provider, and get resolves all nine and passes them to newInstance, which calls the repository
 * constructor. The nine positions line up across the constructor, create, newInstance and get, so
 * adding or reordering a dependency means changing all four together.
 */
package com.valbeto.features.newsfeed.feed.repository;

import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource;
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource;
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.qualelia.SocialCountsUseCases;

public final class NewsFeedRepository_Factory implements Factory<NewsFeedRepository> {
  /**
   * Every field is final and set once in the constructor, so one factory always draws from the
   * same nine providers.
   */
  private final Provider<NewsFeedPersistentDataSource> newsFeedPersistentDataSourceProvider;

  private final Provider<NewsFeedRemoteDataSource> newsFeedRemoteDataSourceProvider;

  private final Provider<NewsFeedTransientDataSource> newsFeedTransientDataSourceProvider;

  /**
   * This field carries only the CoroutineDispatcher type, with no qualifier, so the binding behind
   * this provider decides which dispatcher the repository receives.
   */
  private final Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider;

  /**
   * The field name differs from its type, SocialCountsUseCases. Its value goes fifth into the
   * repository, as activitiesCountDelegate.
   */
  private final Provider<SocialCountsUseCases> activitiesCountDelegateProvider;

  private final Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider;

  /**
   * Holds the NewsFeedVelsaVexItemDataSource provider, whose value goes seventh into the
   * constructor.
   */
  private final Provider<NewsFeedVelsaVexItemDataSource> genericFeedCardItemDataSourceProvider;

  private final Provider<NewsReadLocalDataSource> newsReadLocalDataSourceProvider;

  private final Provider<ModelMapperUtils> modelMapperUtilsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public NewsFeedRepository_Factory(
      Provider<NewsFeedPersistentDataSource> newsFeedPersistentDataSourceProvider,
      Provider<NewsFeedRemoteDataSource> newsFeedRemoteDataSourceProvider,
      Provider<NewsFeedTransientDataSource> newsFeedTransientDataSourceProvider,
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider,
      Provider<SocialCountsUseCases> activitiesCountDelegateProvider,
      Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider,
      Provider<NewsFeedVelsaVexItemDataSource> genericFeedCardItemDataSourceProvider,
      Provider<NewsReadLocalDataSource> newsReadLocalDataSourceProvider,
      Provider<ModelMapperUtils> modelMapperUtilsProvider) {
    this.newsFeedPersistentDataSourceProvider = newsFeedPersistentDataSourceProvider;
    this.newsFeedRemoteDataSourceProvider = newsFeedRemoteDataSourceProvider;
    this.newsFeedTransientDataSourceProvider = newsFeedTransientDataSourceProvider;
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
    this.activitiesCountDelegateProvider = activitiesCountDelegateProvider;
    this.feedCategoryLocalDataSourceProvider = feedCategoryLocalDataSourceProvider;
    this.genericFeedCardItemDataSourceProvider = genericFeedCardItemDataSourceProvider;
    this.newsReadLocalDataSourceProvider = newsReadLocalDataSourceProvider;
    this.modelMapperUtilsProvider = modelMapperUtilsProvider;
  }

  /**
   * Static counterpart of the constructor, which returns a factory built from the given providers.
   */
  public static NewsFeedRepository_Factory create(
      Provider<NewsFeedPersistentDataSource> newsFeedPersistentDataSourceProvider,
      Provider<NewsFeedRemoteDataSource> newsFeedRemoteDataSourceProvider,
      Provider<NewsFeedTransientDataSource> newsFeedTransientDataSourceProvider,
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider,
      Provider<SocialCountsUseCases> activitiesCountDelegateProvider,
      Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider,
      Provider<NewsFeedVelsaVexItemDataSource> genericFeedCardItemDataSourceProvider,
      Provider<NewsReadLocalDataSource> newsReadLocalDataSourceProvider,
      Provider<ModelMapperUtils> modelMapperUtilsProvider) {
    return new NewsFeedRepository_Factory(newsFeedPersistentDataSourceProvider, newsFeedRemoteDataSourceProvider, newsFeedTransientDataSourceProvider, ioCoroutineDispatcherProvider, activitiesCountDelegateProvider, feedCategoryLocalDataSourceProvider, genericFeedCardItemDataSourceProvider, newsReadLocalDataSourceProvider, modelMapperUtilsProvider);
  }

  /**
   * Takes already-resolved objects in the same order as the repository constructor, so code that
   * holds the dependencies can build a repository without providers.
   */
  public static NewsFeedRepository newInstance(
      NewsFeedPersistentDataSource newsFeedPersistentDataSource,
      NewsFeedRemoteDataSource newsFeedRemoteDataSource,
      NewsFeedTransientDataSource newsFeedTransientDataSource,
      CoroutineDispatcher ioCoroutineDispatcher, SocialCountsUseCases activitiesCountDelegate,
      FeedCategoryLocalDataSource feedCategoryLocalDataSource,
      NewsFeedVelsaVexItemDataSource genericFeedCardItemDataSource,
      NewsReadLocalDataSource newsReadLocalDataSource, ModelMapperUtils modelMapperUtils) {
    return new NewsFeedRepository(newsFeedPersistentDataSource, newsFeedRemoteDataSource, newsFeedTransientDataSource, ioCoroutineDispatcher, activitiesCountDelegate, feedCategoryLocalDataSource, genericFeedCardItemDataSource, newsReadLocalDataSource, modelMapperUtils);
  }

  @Override
  public NewsFeedRepository get() {
    // Resolves the providers in declaration order on every call. A provider that throws stops the
    // call before the repository is constructed, and unscoped providers give each repository fresh
    // dependencies.
    return newInstance(newsFeedPersistentDataSourceProvider.get(), newsFeedRemoteDataSourceProvider.get(), newsFeedTransientDataSourceProvider.get(), ioCoroutineDispatcherProvider.get(), activitiesCountDelegateProvider.get(), feedCategoryLocalDataSourceProvider.get(), genericFeedCardItemDataSourceProvider.get(), newsReadLocalDataSourceProvider.get(), modelMapperUtilsProvider.get());
  }
}
