/*
 * Supplies the app's two Room databases and every DAO that AppComponent asks for.
 * buildAppCoreDatabase gathers the schema migrations for versions 4 through 21 and creates the
 * core database once per process. buildTransientDatabase creates a second database on the file
 * app-transient-db, which rebuilds itself instead of migrating. Each database keeps its single
 * instance in a static field of its own class, so all DatabaseModule objects share it, and only
 * the first build's context and migrations take effect. Every DAO getter goes through one of the
 * two builders, so the first getter called opens that database and later calls reuse the cached
 * object.
 */
package app.database;

import activities.ActivitiesCountsDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import app.autostart.NotificationAutoStartDao;

import app.banner.data.BannerDao;
import app.banner.data.BannerStatusDao;

import app.bookmark.data.BookmarkDao;

import app.bottomsheet.data.BottomSheetDao;

import app.cysatra.room.CategoryPreferenceDao;

import app.city.CityDataDao;
import app.city.CitySuggestionDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;

import com.valbeto.libraries.appcoredatabase.AppCoreDatabase;
import com.valbeto.libraries.appcoredatabase.TransientDatabase;

import app.countrycode.room.CountryCodeDao;

import app.zalrotia.CursorInfoDao;

import app.dao.AppDao;

import explore.data.ExploreDataDao;

import app.data.feedback.FeedbackDao;

import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.dradelio.db.DradeLioDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.keyvalue.KeyValueDao;

import app.database.migration.AppDatabaseMigrations;

import migrationmodule.MigrationHolder;

import newsdetail.NewsDetailDao;

import app.storage.newsfeed.NewsFeedDao;
import app.storage.newsfeed.NewsFeedMetaInfoDao;
import app.storage.newsfeed.NewsFeedReadStoryDao;

import nextarticle.NextArticleDao;

import app.notificationcenter.NewsFeedNotificationDao;

import app.data.feedback.QuestionnaireDao;

import app.data.rewards.RewardsBannerDao;
import app.data.rewards.BeldaNorInfoDao;

import app.dao2.EvtaNexDao;
import app.dao2.SubCatStoryDao;

import app.subcategory.SubCategoryMetaDao;

import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;

import app.util2.AppUtils;

import app.videofeed.db.VideoDetailDao;
import app.videofeed.db.VideoFeedDao;
import app.videofeed.db.LanlaTroDao;

import app.imagestory.db.ImageStoryWidgetDao;
import app.widget.db.WidgetInfoDao;

/**
 * Each getter below picks the core or the transient database and returns a DAO from it; nothing is
 * cached in this class itself.
 */
public final class DatabaseModule implements DatabaseComponent {
   /**
    * Its context field is read on every build call, but the context only matters when a database
    * is first created, because later calls return the cached instance.
    */
   public final AppContextModule contextHolder;
   public final MigrationHolder migrationHolder;

   public DatabaseModule(AppContextModule contextHolder, MigrationHolder migrationHolder) {
      this.contextHolder = contextHolder;
      this.migrationHolder = migrationHolder;
   }

   /**
    * Returns the process-wide core database and creates it on first use. The migration list and
    * set are rebuilt on every call, even when the instance already exists, and in that case they
    * are thrown away unused.
    */
   public final AppCoreDatabase buildAppCoreDatabase() {
      Context context = this.contextHolder.context;
      // The context goes through AppUtils.requireNonNullProvides before anything is built. The
      // same check is applied below to each migration and to each DAO.
      AppUtils.requireNonNullProvides(context);
      // The capacity of 17 matches the steps added below, one per version hop from 4→5 up to
      // 20→21, so the list never resizes. The capacity is only a size hint, so a stale number
      // costs a resize, not correctness.
      List migrationsList = new ArrayList(17);
      // Steps are appended in ascending version order. A new schema version means appending its
      // migration after migration20To21 so that the chain stays unbroken.
      Migration migration = AppDatabaseMigrations.migration4To5;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration5To6;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration6To7;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration7To8;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration8To9;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration9To10;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration10To11;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration11To12;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration12To13;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration13To14;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration14To15;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration15To16;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration16To17;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration17To18;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration18To19;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration19To20;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration20To21;
      AppUtils.requireNonNullProvides(migration);
      migrationsList.add(migration);
      // With 17 entries the last branch is always taken. The empty and singleton branches only run
      // if the list above shrinks to zero or one entries. A HashSet drops insertion order and
      // keeps a single copy of entries that compare equal, so whatever consumes this set cannot
      // rely on the ascending order used to fill the list.
      Set migrations = migrationsList.isEmpty()
         ? Collections.emptySet()
         : (
            migrationsList.size() == 1
               ? Collections.singleton(migrationsList.get(0))
               : Collections.unmodifiableSet(new HashSet(migrationsList))
         );
      // The companion object serves as the monitor for the lock below, so concurrent first calls
      // of this method wait for each other while the instance is created.
      AppCoreDatabase.AppCoreDatabaseFactory factory = AppCoreDatabase.Companion;
      // Lazily created process-wide instance, guarded by the companion object
      AppCoreDatabase instance = AppCoreDatabase.instance;
      if (instance == null) {
         synchronized (factory) {
            // Read again under the lock because another thread may have created the database
            // between the unlocked check and getting the monitor. Without this second read, a
            // second database object could replace the first one.
            instance = AppCoreDatabase.instance;
            if (instance == null) {
               // The migration set reaches the database only here, on the first successful
               // creation. If this call throws, the static field stays null and the next call
               // tries again.
               instance = AppCoreDatabase.AppCoreDatabaseFactory.create(context, migrations);
               AppCoreDatabase.instance = instance;
            }
         }
      }

      return instance;
   }

   /**
    * Uses the same lazy single-instance pattern as buildAppCoreDatabase, locked on
    * TransientDatabase.Companion. No migrations are supplied, so schema changes are left to the
    * destructive fallback.
    */
   public final TransientDatabase buildTransientDatabase() {
      Context context = this.contextHolder.context;
      AppUtils.requireNonNullProvides(context);
      TransientDatabase.TransientDatabaseFactory factory = TransientDatabase.Companion;
      // Lazily created process-wide instance, guarded by the companion object
      TransientDatabase instance = TransientDatabase.instance;
      if (instance == null) {
         synchronized (factory) {
            instance = TransientDatabase.instance;
            if (instance == null) {
               // Room's fallbackToDestructiveMigration makes any version change without a matching
               // migration drop and recreate all tables. Data behind every transient DAO can
               // therefore vanish on an upgrade, so nothing that must survive one belongs here.
               TransientDatabase database = Room.databaseBuilder(context, TransientDatabase.class, "app-transient-db")
                  .fallbackToDestructiveMigration()
                  .build();
               instance = database;
               // The static field is written only after build() has returned, so a failed build
               // leaves it null and a later call retries the build.
               TransientDatabase.instance = database;
            }
         }
      }

      return instance;
   }

   /**
    * Returns the same cached object that the core DAO getters use, so code working with the
    * database directly and code going through DAOs share one instance.
    */
   @Override
   public final AppCoreDatabase getAppCoreDatabase() {
      return this.buildAppCoreDatabase();
   }

   /**
    * Every DAO getter has the same shape: get the cached database (creating it if needed), ask it
    * for the DAO, pass the result through AppUtils.requireNonNullProvides, and return it. Repeated
    * calls ask the database again each time.
    */
   @Override
   public final CategoryLastVisitedTimeDao getCategoryLastVisitedTimeDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CategoryLastVisitedTimeDao dao = database.categoryLastVisitedTimeDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Tables in the core database survive upgrades only through the migration set built above. A
    * schema change that touches the tables behind this DAO needs a new migration step.
    */
   @Override
   public final SubCategoryMetaDao getSubCategoryMetaDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      SubCategoryMetaDao dao = database.subCategoryMetaDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Comes from the transient database, as do the DAOs for auto-start, country codes,
    * subscriptions, banner status, widgets, feedback, bookmarks, notifications, key-values, image
    * stories, rewards, explore data, news detail and questionnaires.
    */
   @Override
   public final BannerDao getBannerDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BannerDao dao = database.bannerDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final CategoryPreferenceDao getCategoryPreferenceDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CategoryPreferenceDao dao = database.categoryPreferenceDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * If this is the first transient getter called in the process, it pays for building the
    * transient database. Any getter that runs afterwards only does the DAO lookup.
    */
   @Override
   public final NotificationAutoStartDao getNotificationAutoStartDao() {
      TransientDatabase database = this.buildTransientDatabase();
      NotificationAutoStartDao dao = database.notificationAutoStartDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final RajyaCityOrderDao getRajyaCityOrderDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      RajyaCityOrderDao dao = database.rajyaCityOrderDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final LanlaTroDao getLanlaTroDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      LanlaTroDao dao = database.lanlaTroDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Core database. If no core getter has run yet, this call creates the database with the full
    * migration set.
    */
   @Override
   public final NewsFeedDao getNewsFeedDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NewsFeedDao dao = database.newsFeedDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final CountryCodeDao getCountryCodeDao() {
      TransientDatabase database = this.buildTransientDatabase();
      CountryCodeDao dao = database.countryCodeDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final SubscriptionConfigDao getSubscriptionConfigDao() {
      TransientDatabase database = this.buildTransientDatabase();
      SubscriptionConfigDao dao = database.subscriptionConfigDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final BannerStatusDao getBannerStatusDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BannerStatusDao dao = database.bannerStatusDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final WidgetInfoDao getWidgetInfoDao() {
      TransientDatabase database = this.buildTransientDatabase();
      WidgetInfoDao dao = database.widgetInfoDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final ActivitiesCountsDao getActivitiesCountsDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      ActivitiesCountsDao dao = database.activitiesCountsDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final FeedbackDao getFeedbackDao() {
      TransientDatabase database = this.buildTransientDatabase();
      FeedbackDao dao = database.feedbackDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final NextArticleDao getNextArticleDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NextArticleDao dao = database.nextArticleDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final SubscriptionStatusDao getSubscriptionStatusDao() {
      TransientDatabase database = this.buildTransientDatabase();
      SubscriptionStatusDao dao = database.subscriptionStatusDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final BottomSheetDao getBottomSheetDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      BottomSheetDao dao = database.bottomSheetDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Bookmarks are stored in the transient database, so the destructive fallback also applies to
    * them on a schema change that has no migration.
    */
   @Override
   public final BookmarkDao getBookmarkDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BookmarkDao dao = database.bookmarkDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final EvtaNexDao getEvtaNexDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      EvtaNexDao dao = database.evtaNexDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final NewsFeedNotificationDao getNewsFeedNotificationDao() {
      TransientDatabase database = this.buildTransientDatabase();
      NewsFeedNotificationDao dao = database.newsFeedNotificationDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final VideoFeedDao getVideoFeedDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      VideoFeedDao dao = database.videoFeedDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Also transient. Values stored through this DAO are cleared whenever the destructive fallback
    * rebuilds the tables.
    */
   @Override
   public final KeyValueDao getKeyValueDao() {
      TransientDatabase database = this.buildTransientDatabase();
      KeyValueDao dao = database.keyValueDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final ImageStoryWidgetDao getImageStoryWidgetDao() {
      TransientDatabase database = this.buildTransientDatabase();
      ImageStoryWidgetDao dao = database.imageStoryWidgetDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final CityDataDao getCityDataDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CityDataDao dao = database.cityDataDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final RewardsBannerDao getRewardsBannerDao() {
      TransientDatabase database = this.buildTransientDatabase();
      RewardsBannerDao dao = database.rewardsBannerDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final NewsFeedReadStoryDao getNewsFeedReadStoryDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NewsFeedReadStoryDao dao = database.newsFeedReadStoryDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final ExploreDataDao getExploreDataDao() {
      TransientDatabase database = this.buildTransientDatabase();
      ExploreDataDao dao = database.exploreDataDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final CursorInfoDao getCursorInfoDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CursorInfoDao dao = database.cursorInfoDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final NewsDetailDao getNewsDetailDao() {
      TransientDatabase database = this.buildTransientDatabase();
      NewsDetailDao dao = database.newsDetailDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final CitySuggestionDao getCitySuggestionDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CitySuggestionDao dao = database.citySuggestionDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Both video DAOs, this one and getLanlaTroDao, come from the core database, while
    * getVideoFeedDao also uses the core database rather than the transient one.
    */
   @Override
   public final VideoDetailDao getVideoDetailDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      VideoDetailDao dao = database.videoDetailDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final SubCatStoryDao getSubCatStoryDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      SubCatStoryDao dao = database.subCatStoryDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final RajyaDataDao getRajyaDataDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      RajyaDataDao dao = database.rajyaDataDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final QuestionnaireDao getQuestionnaireDao() {
      TransientDatabase database = this.buildTransientDatabase();
      QuestionnaireDao dao = database.questionnaireDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Core database, obtained through the same double-checked path as the other core getters.
    */
   @Override
   public final AppDao getAppDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      AppDao dao = database.appDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   @Override
   public final BeldaNorInfoDao getBeldaNorInfoDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BeldaNorInfoDao dao = database.beldaNorInfoDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * Counterpart of getAppCoreDatabase for the transient database. It returns the same cached
    * object that the transient DAO getters use.
    */
   @Override
   public final TransientDatabase getTransientDatabase() {
      return this.buildTransientDatabase();
   }

   @Override
   public final NewsFeedMetaInfoDao getNewsFeedMetaInfoDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NewsFeedMetaInfoDao dao = database.newsFeedMetaInfoDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }

   /**
    * After the first creation, each call is a read of the static instance field followed by a DAO
    * lookup. No lock is taken once the field is set.
    */
   @Override
   public final DradeLioDao getDradeLioDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      DradeLioDao dao = database.dradeLioDao();
      AppUtils.requireNonNullProvides(dao);
      return dao;
   }
}
