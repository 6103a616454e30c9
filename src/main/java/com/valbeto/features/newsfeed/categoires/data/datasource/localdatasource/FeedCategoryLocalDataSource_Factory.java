/*
 * Builds FeedCategoryLocalDataSource from three DAOs: DradeLioDao,
 * CategoryLastVisitedTimeDao and RajyaCityOrderDao. get() reads each Provider field in that order and
 * passes the three values to newInstance, which is the only call to the data source constructor.
 * create wraps three Provider values in a new factory. Nothing is cached here, so each get() call
 * yields a new data source.
 */
package com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource;

import app.city.RajyaCityOrderDao;

import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.dradelio.db.DradeLioDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedCategoryLocalDataSource_Factory implements Factory<FeedCategoryLocalDataSource> {
  private final Provider<DradeLioDao> dradeLioDaoProvider;

  /**
   * The field name says feedCategoryLastVisitedTime while the type is CategoryLastVisitedTimeDao;
   * this field always fills the second constructor slot.
   */
  private final Provider<CategoryLastVisitedTimeDao> feedCategoryLastVisitedTimeDaoProvider;

  private final Provider<RajyaCityOrderDao> rajyaCityOrderDaoProvider;

  public FeedCategoryLocalDataSource_Factory(Provider<DradeLioDao> dradeLioDaoProvider,
      Provider<CategoryLastVisitedTimeDao> feedCategoryLastVisitedTimeDaoProvider,
      Provider<RajyaCityOrderDao> rajyaCityOrderDaoProvider) {
    this.dradeLioDaoProvider = dradeLioDaoProvider;
    this.feedCategoryLastVisitedTimeDaoProvider = feedCategoryLastVisitedTimeDaoProvider;
    this.rajyaCityOrderDaoProvider = rajyaCityOrderDaoProvider;
  }

  @Override
  public FeedCategoryLocalDataSource get() {
    return newInstance(dradeLioDaoProvider.get(), feedCategoryLastVisitedTimeDaoProvider.get(), rajyaCityOrderDaoProvider.get());
  }

  public static FeedCategoryLocalDataSource_Factory create(
      Provider<DradeLioDao> dradeLioDaoProvider,
      Provider<CategoryLastVisitedTimeDao> feedCategoryLastVisitedTimeDaoProvider,
      Provider<RajyaCityOrderDao> rajyaCityOrderDaoProvider) {
    return new FeedCategoryLocalDataSource_Factory(dradeLioDaoProvider, feedCategoryLastVisitedTimeDaoProvider, rajyaCityOrderDaoProvider);
  }

  /**
   * Argument order must stay that of the constructor: the categories DAO, then the
   * last-visited-time DAO, then the rajya city order DAO.
   */
  public static FeedCategoryLocalDataSource newInstance(DradeLioDao dradeLioDao,
      CategoryLastVisitedTimeDao feedCategoryLastVisitedTimeDao, RajyaCityOrderDao rajyaCityOrderDao) {
    return new FeedCategoryLocalDataSource(dradeLioDao, feedCategoryLastVisitedTimeDao, rajyaCityOrderDao);
  }
}
