/*
 * Builds a NewsFeedPersistentDataSource from eleven dependencies: mostly DAOs, plus a
 * RemoteFetcher, a date formatter, an array of supported feed item types, an IApp value and
 * AppPreferences. The constructor and create only store the eleven Provider fields. get reads every one
 * of them at call time and hands the values to newInstance, which calls the data source
 * constructor. The parameter order is identical across the constructor, create, get and
 * newInstance, so adding or reordering a dependency means changing all four together.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource;

import activities.ActivitiesCountsDao;

import appinfo.IApp;

import app.city.CityDataDao;

import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;

import app.zalrotia.CursorInfoDao;

import app.database.migration.RemoteFetcher;

import app.date.DisplayDateFormatter;

import javax.inject.Provider;

import app.storage.newsfeed.NewsFeedDao;

import app.storage.newsfeed.NewsFeedReadStoryDao;

import preferences.AppPreferences;

import app.subcategory.SubCategoryMetaDao;

import dagger.internal.Factory;

public final class NewsFeedPersistentDataSource_Factory implements Factory<NewsFeedPersistentDataSource> {
  /**
   * Although the name mentions screen info, the value held here is a NewsFeedDao, and it is the
   * first constructor argument.
   */
  private final Provider<NewsFeedDao> newsFeedScreenInfoDaoProvider;

  private final Provider<RemoteFetcher> iDatabaseProvider;

  private final Provider<CursorInfoDao> cursorInfoDaoProvider;

  private final Provider<DisplayDateFormatter> displayDateFormatterProvider;

  /**
   * Holds an array rather than a single FeedItemTypes. The array obtained from this field is
   * handed straight to the data source with no copy made here, so its contents are whatever the
   * bound source supplies.
   */
  private final Provider<FeedItemTypes[]> supportedFeedItemTypesProvider;

  private final Provider<CityDataDao> cityDataDaoProvider;

  private final Provider<ActivitiesCountsDao> activitiesCountsDaoProvider;

  /**
   * The IApp value is typed with four type arguments: String, Integer, Boolean and Float. The
   * binding must supply exactly that parameterisation for this factory to accept it.
   */
  private final Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider;

  private final Provider<AppPreferences> appDefaultSharedPreferencesProvider;

  private final Provider<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider;

  private final Provider<SubCategoryMetaDao> subCategoryMetaDaoProvider;

  public NewsFeedPersistentDataSource_Factory(
      Provider<NewsFeedDao> newsFeedScreenInfoDaoProvider,
      Provider<RemoteFetcher> iDatabaseProvider, Provider<CursorInfoDao> cursorInfoDaoProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider,
      Provider<FeedItemTypes[]> supportedFeedItemTypesProvider,
      Provider<CityDataDao> cityDataDaoProvider,
      Provider<ActivitiesCountsDao> activitiesCountsDaoProvider,
      Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      Provider<AppPreferences> appDefaultSharedPreferencesProvider,
      Provider<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider,
      Provider<SubCategoryMetaDao> subCategoryMetaDaoProvider) {
    this.newsFeedScreenInfoDaoProvider = newsFeedScreenInfoDaoProvider;
    this.iDatabaseProvider = iDatabaseProvider;
    this.cursorInfoDaoProvider = cursorInfoDaoProvider;
    this.displayDateFormatterProvider = displayDateFormatterProvider;
    this.supportedFeedItemTypesProvider = supportedFeedItemTypesProvider;
    this.cityDataDaoProvider = cityDataDaoProvider;
    this.activitiesCountsDaoProvider = activitiesCountsDaoProvider;
    this.appInfoProvider = appInfoProvider;
    this.appDefaultSharedPreferencesProvider = appDefaultSharedPreferencesProvider;
    this.newsFeedReadStoryDaoProvider = newsFeedReadStoryDaoProvider;
    this.subCategoryMetaDaoProvider = subCategoryMetaDaoProvider;
  }

  @Override
  public NewsFeedPersistentDataSource get() {
    // All eleven fields are read on each call in declaration order, and a new
    // NewsFeedPersistentDataSource is built every time; nothing in this class keeps the result.
    return newInstance(newsFeedScreenInfoDaoProvider.get(), iDatabaseProvider.get(), cursorInfoDaoProvider.get(), displayDateFormatterProvider.get(), supportedFeedItemTypesProvider.get(), cityDataDaoProvider.get(), activitiesCountsDaoProvider.get(), appInfoProvider.get(), appDefaultSharedPreferencesProvider.get(), newsFeedReadStoryDaoProvider.get(), subCategoryMetaDaoProvider.get());
  }

  public static NewsFeedPersistentDataSource_Factory create(
      Provider<NewsFeedDao> newsFeedScreenInfoDaoProvider,
      Provider<RemoteFetcher> iDatabaseProvider, Provider<CursorInfoDao> cursorInfoDaoProvider,
      Provider<DisplayDateFormatter> displayDateFormatterProvider,
      Provider<FeedItemTypes[]> supportedFeedItemTypesProvider,
      Provider<CityDataDao> cityDataDaoProvider,
      Provider<ActivitiesCountsDao> activitiesCountsDaoProvider,
      Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      Provider<AppPreferences> appDefaultSharedPreferencesProvider,
      Provider<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider,
      Provider<SubCategoryMetaDao> subCategoryMetaDaoProvider) {
    return new NewsFeedPersistentDataSource_Factory(newsFeedScreenInfoDaoProvider, iDatabaseProvider, cursorInfoDaoProvider, displayDateFormatterProvider, supportedFeedItemTypesProvider, cityDataDaoProvider, activitiesCountsDaoProvider, appInfoProvider, appDefaultSharedPreferencesProvider, newsFeedReadStoryDaoProvider, subCategoryMetaDaoProvider);
  }

  /**
   * Usable without the Provider fields when all eleven values are at hand. The arguments pass unchanged
   * to the constructor in the same order.
   */
  public static NewsFeedPersistentDataSource newInstance(NewsFeedDao newsFeedScreenInfoDao,
      RemoteFetcher iDatabase, CursorInfoDao cursorInfoDao,
      DisplayDateFormatter displayDateFormatter, FeedItemTypes[] supportedFeedItemTypes,
      CityDataDao cityDataDao, ActivitiesCountsDao activitiesCountsDao,
      IApp<String, Integer, Boolean, Float> appInfo, AppPreferences appDefaultSharedPreferences,
      NewsFeedReadStoryDao newsFeedReadStoryDao, SubCategoryMetaDao subCategoryMetaDao) {
    return new NewsFeedPersistentDataSource(newsFeedScreenInfoDao, iDatabase, cursorInfoDao, displayDateFormatter, supportedFeedItemTypes, cityDataDao, activitiesCountsDao, appInfo, appDefaultSharedPreferences, newsFeedReadStoryDao, subCategoryMetaDao);
  }
}
