/*
 * Builds a NewsFeedPersistentDataSource from eleven dependencies: mostly DAOs, plus a
 * RemoteFetcher, a date formatter, an array of supported feed item types, an IApp value and
 * AppPreferences. The constructor and create only store the eleven a_2 fields. get reads every one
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

import jv.a_2;

import app.storage.newsfeed.NewsFeedDao;

import app.storage.newsfeed.NewsFeedReadStoryDao;

import preferences.AppPreferences;

import app.subcategory.SubCategoryMetaDao;

import injection.d_2;

public final class NewsFeedPersistentDataSource_Factory implements d_2<NewsFeedPersistentDataSource> {
  /**
   * Although the name mentions screen info, the value held here is a NewsFeedDao, and it is the
   * first constructor argument.
   */
  private final a_2<NewsFeedDao> newsFeedScreenInfoDaoProvider;

  private final a_2<RemoteFetcher> iDatabaseProvider;

  private final a_2<CursorInfoDao> cursorInfoDaoProvider;

  private final a_2<DisplayDateFormatter> displayDateFormatterProvider;

  /**
   * Holds an array rather than a single FeedItemTypes. The array obtained from this field is
   * handed straight to the data source with no copy made here, so its contents are whatever the
   * bound source supplies.
   */
  private final a_2<FeedItemTypes[]> supportedFeedItemTypesProvider;

  private final a_2<CityDataDao> cityDataDaoProvider;

  private final a_2<ActivitiesCountsDao> activitiesCountsDaoProvider;

  /**
   * The IApp value is typed with four type arguments: String, Integer, Boolean and Float. The
   * binding must supply exactly that parameterisation for this factory to accept it.
   */
  private final a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider;

  private final a_2<AppPreferences> appDefaultSharedPreferencesProvider;

  private final a_2<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider;

  private final a_2<SubCategoryMetaDao> subCategoryMetaDaoProvider;

  public NewsFeedPersistentDataSource_Factory(
      a_2<NewsFeedDao> newsFeedScreenInfoDaoProvider,
      a_2<RemoteFetcher> iDatabaseProvider, a_2<CursorInfoDao> cursorInfoDaoProvider,
      a_2<DisplayDateFormatter> displayDateFormatterProvider,
      a_2<FeedItemTypes[]> supportedFeedItemTypesProvider,
      a_2<CityDataDao> cityDataDaoProvider,
      a_2<ActivitiesCountsDao> activitiesCountsDaoProvider,
      a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      a_2<AppPreferences> appDefaultSharedPreferencesProvider,
      a_2<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider,
      a_2<SubCategoryMetaDao> subCategoryMetaDaoProvider) {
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
      a_2<NewsFeedDao> newsFeedScreenInfoDaoProvider,
      a_2<RemoteFetcher> iDatabaseProvider, a_2<CursorInfoDao> cursorInfoDaoProvider,
      a_2<DisplayDateFormatter> displayDateFormatterProvider,
      a_2<FeedItemTypes[]> supportedFeedItemTypesProvider,
      a_2<CityDataDao> cityDataDaoProvider,
      a_2<ActivitiesCountsDao> activitiesCountsDaoProvider,
      a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      a_2<AppPreferences> appDefaultSharedPreferencesProvider,
      a_2<NewsFeedReadStoryDao> newsFeedReadStoryDaoProvider,
      a_2<SubCategoryMetaDao> subCategoryMetaDaoProvider) {
    return new NewsFeedPersistentDataSource_Factory(newsFeedScreenInfoDaoProvider, iDatabaseProvider, cursorInfoDaoProvider, displayDateFormatterProvider, supportedFeedItemTypesProvider, cityDataDaoProvider, activitiesCountsDaoProvider, appInfoProvider, appDefaultSharedPreferencesProvider, newsFeedReadStoryDaoProvider, subCategoryMetaDaoProvider);
  }

  /**
   * Usable without the a_2 fields when all eleven values are at hand. The arguments pass unchanged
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
