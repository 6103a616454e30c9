/*
 * Yields the notification category DAO from one process-wide Room database, building that database
 * lazily on first use and reusing NotificationSettingsDatabase.instance on every later call.
 */
package app.notifications.storage;

import android.content.Context;

import androidx.room.Room;

import app.notification.dao.NotificationCategoryDao;
import dagger.internal.Preconditions;

import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase;

public final class NotificationSettingsProvider implements DatabaseProvider {

  public final ContextHolder contextHolder;
  public NotificationSettingsProvider(ContextHolder contextHolder) {
    this.contextHolder = contextHolder;
  }

  @Override
  public final NotificationCategoryDao getDatabase() {
    Context context = contextHolder.context;
    Preconditions.checkNotNullFromProvides(context);
    NotificationSettingsDatabase.Companion companion = NotificationSettingsDatabase.Companion;
    NotificationSettingsDatabase database = NotificationSettingsDatabase.instance;
    // The unlocked read skips locking once the instance exists; the second read inside the lock
    // stops two threads that both saw null from each building a database.
    if (database == null) {
      // Double-checked creation of the shared database instance.
      synchronized (companion) {
        database = NotificationSettingsDatabase.instance;
        if (database == null) {
          // fallbackToDestructiveMigration means a schema change with no migration drops and
          // recreates the tables, losing any stored settings.
          database = Room.databaseBuilder(context, NotificationSettingsDatabase.class,
              "notification-settings-db").fallbackToDestructiveMigration().build();
          NotificationSettingsDatabase.instance = database;
        }
      }
    }

    NotificationCategoryDao dao = database.notificationCategoryDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
