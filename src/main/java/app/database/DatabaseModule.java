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

import migration.MigrationHolder;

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

import dagger.internal.Preconditions;

import app.videofeed.db.VideoDetailDao;
import app.videofeed.db.VideoFeedDao2;
import app.videofeed.db.LanlaTroDao;

import app.imagestory.db.ImageStoryWidgetDao;
import app.widget.db.WidgetInfoDao;

/**
 * Each getter below picks the core or the transient database and returns a DAO from it; nothing is
 * cached in this class itself.
 */
public final class DatabaseModule implements DatabaseComponent, database.DBComponent {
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
      // The context goes through Preconditions.checkNotNullFromProvides before anything is built. The
      // same check is applied below to each migration and to each DAO.
      Preconditions.checkNotNullFromProvides(context);
      // The capacity of 17 matches the steps added below, one per version hop from 4→5 up to
      // 20→21, so the list never resizes. The capacity is only a size hint, so a stale number
      // costs a resize, not correctness.
      List migrationsList = new ArrayList(17);
      // Steps are appended in ascending version order. A new schema version means appending its
      // migration after migration20To21 so that the chain stays unbroken.
      Migration migration = AppDatabaseMigrations.migration4To5;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration5To6;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration6To7;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration7To8;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration8To9;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration9To10;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration10To11;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration11To12;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration12To13;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration13To14;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration14To15;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration15To16;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration16To17;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration17To18;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration18To19;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration19To20;
      Preconditions.checkNotNullFromProvides(migration);
      migrationsList.add(migration);
      migration = AppDatabaseMigrations.migration20To21;
      Preconditions.checkNotNullFromProvides(migration);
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
      AppCoreDatabase.Companion factory = AppCoreDatabase.Companion;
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
               instance = AppCoreDatabase.Companion.createDatabase(context, migrations);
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
      Preconditions.checkNotNullFromProvides(context);
      TransientDatabase.Companion factory = TransientDatabase.Companion;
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
   public final AppCoreDatabase appCoreDatabase() {
      return this.buildAppCoreDatabase();
   }

   /**
    * Every DAO getter has the same shape: get the cached database (creating it if needed), ask it
    * for the DAO, pass the result through Preconditions.checkNotNullFromProvides, and return it. Repeated
    * calls ask the database again each time.
    */
   @Override
   public final CategoryLastVisitedTimeDao categoryLastVisitedTimeDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CategoryLastVisitedTimeDao dao = database.getCategoryLastVisitedTimeDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Tables in the core database survive upgrades only through the migration set built above. A
    * schema change that touches the tables behind this DAO needs a new migration step.
    */
   @Override
   public final SubCategoryMetaDao subCategoryMetaDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      SubCategoryMetaDao dao = database.getSubCategoryMetaDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Comes from the transient database, as do the DAOs for auto-start, country codes,
    * subscriptions, banner status, widgets, feedback, bookmarks, notifications, key-values, image
    * stories, rewards, explore data, news detail and questionnaires.
    */
   @Override
   public final BannerDao bannerDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BannerDao dao = database.getBannerDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final CategoryPreferenceDao categoryPreferenceDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CategoryPreferenceDao dao = database.getCategoryPreferenceDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * If this is the first transient getter called in the process, it pays for building the
    * transient database. Any getter that runs afterwards only does the DAO lookup.
    */
   @Override
   public final NotificationAutoStartDao notificationAutoStartDao() {
      TransientDatabase database = this.buildTransientDatabase();
      NotificationAutoStartDao dao = database.getNotificationAutoStartDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final RajyaCityOrderDao rajyaCityOrderDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      RajyaCityOrderDao dao = database.getRajyaCityOrderDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final LanlaTroDao lanlaTroDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      LanlaTroDao dao = database.getLanlaTroDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Core database. If no core getter has run yet, this call creates the database with the full
    * migration set.
    */
   @Override
   public final NewsFeedDao newsFeedDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NewsFeedDao dao = database.getNewsFeedDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final CountryCodeDao countryCodeDao() {
      TransientDatabase database = this.buildTransientDatabase();
      CountryCodeDao dao = database.getCountryCodeDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final SubscriptionConfigDao subscriptionConfigDao() {
      TransientDatabase database = this.buildTransientDatabase();
      SubscriptionConfigDao dao = database.getSubscriptionConfigDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final BannerStatusDao bannerStatusDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BannerStatusDao dao = database.getBannerStatusDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final WidgetInfoDao widgetInfoDao() {
      TransientDatabase database = this.buildTransientDatabase();
      WidgetInfoDao dao = database.getWidgetInfoDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final ActivitiesCountsDao activitiesCountsDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      ActivitiesCountsDao dao = database.getActivitiesCountsDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final FeedbackDao feedbackDao() {
      TransientDatabase database = this.buildTransientDatabase();
      FeedbackDao dao = database.getFeedbackDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final NextArticleDao nextArticleDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NextArticleDao dao = database.getNextArticleDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final SubscriptionStatusDao subscriptionStatusDao() {
      TransientDatabase database = this.buildTransientDatabase();
      SubscriptionStatusDao dao = database.getSubscriptionStatusDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final BottomSheetDao bottomSheetDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      BottomSheetDao dao = database.getBottomSheetDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Bookmarks are stored in the transient database, so the destructive fallback also applies to
    * them on a schema change that has no migration.
    */
   @Override
   public final BookmarkDao bookmarkDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BookmarkDao dao = database.getBookmarkDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final EvtaNexDao evtaNexDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      EvtaNexDao dao = database.getEvtaNexDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final NewsFeedNotificationDao newsFeedNotificationDao() {
      TransientDatabase database = this.buildTransientDatabase();
      NewsFeedNotificationDao dao = database.getNewsFeedNotificationDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final VideoFeedDao2 videoFeedDao2() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      VideoFeedDao2 dao = database.getVideoFeedDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Also transient. Values stored through this DAO are cleared whenever the destructive fallback
    * rebuilds the tables.
    */
   @Override
   public final KeyValueDao keyValueDao() {
      TransientDatabase database = this.buildTransientDatabase();
      KeyValueDao dao = database.getKeyValueDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final ImageStoryWidgetDao imageStoryWidgetDao() {
      TransientDatabase database = this.buildTransientDatabase();
      ImageStoryWidgetDao dao = database.getImageStoryWidgetDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final CityDataDao cityDataDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CityDataDao dao = database.getCityDataDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final RewardsBannerDao rewardsBannerDao() {
      TransientDatabase database = this.buildTransientDatabase();
      RewardsBannerDao dao = database.getRewardsBannerDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final NewsFeedReadStoryDao newsFeedReadStoryDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NewsFeedReadStoryDao dao = database.getNewsFeedReadStoryDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final ExploreDataDao exploreDataDao() {
      TransientDatabase database = this.buildTransientDatabase();
      ExploreDataDao dao = database.getExploreDataDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final CursorInfoDao cursorInfoDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CursorInfoDao dao = database.getCursorInfoDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final NewsDetailDao newsDetailDao() {
      TransientDatabase database = this.buildTransientDatabase();
      NewsDetailDao dao = database.getNewsDetailDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final CitySuggestionDao citySuggestionDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      CitySuggestionDao dao = database.getCitySuggestionDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Both video DAOs, this one and getLanlaTroDao, come from the core database, while
    * getVideoFeedDao also uses the core database rather than the transient one.
    */
   @Override
   public final VideoDetailDao videoDetailDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      VideoDetailDao dao = database.getVideoDetailDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final SubCatStoryDao subCatStoryDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      SubCatStoryDao dao = database.getSubCatStoryDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final RajyaDataDao rajyaDataDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      RajyaDataDao dao = database.getRajyaDataDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final QuestionnaireDao questionnaireDao() {
      TransientDatabase database = this.buildTransientDatabase();
      QuestionnaireDao dao = database.getQuestionnaireDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Core database, obtained through the same double-checked path as the other core getters.
    */
   @Override
   public final AppDao appDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      AppDao dao = database.getAppDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final BeldaNorInfoDao beldaNorInfoDao() {
      TransientDatabase database = this.buildTransientDatabase();
      BeldaNorInfoDao dao = database.getBeldaNorInfoDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * Counterpart of getAppCoreDatabase for the transient database. It returns the same cached
    * object that the transient DAO getters use.
    */
   @Override
   public final TransientDatabase transientDatabase() {
      return this.buildTransientDatabase();
   }

   @Override
   public final NewsFeedMetaInfoDao newsFeedMetaInfoDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      NewsFeedMetaInfoDao dao = database.getNewsFeedMetaInfoDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /**
    * After the first creation, each call is a read of the static instance field followed by a DAO
    * lookup. No lock is taken once the field is set.
    */
   @Override
   public final DradeLioDao dradeLioDao() {
      AppCoreDatabase database = this.buildAppCoreDatabase();
      DradeLioDao dao = database.getDradeLioDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }
}
