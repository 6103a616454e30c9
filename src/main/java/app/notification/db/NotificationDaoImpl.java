/*
 * Implements NotificationInfoDao on top of Room for the notification_info table. Single reads
 * acquire a pooled RoomSQLiteQuery, bind parameters by 1-based index and pass it to a callable
 * that closes the cursor and releases the query. Writes go through CoroutinesRoom.execute with
 * inTransaction set to true, and multi-step operations run a function inside
 * RoomDatabaseKt.withTransaction. Each method returns whatever the coroutine call returns, so
 * callers must pass a live continuation. The constructor creates the insert adapter and the two
 * shared statements.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.notification.model.Actions;
import com.valbeto.notification.model.NotificationInfo;
import com.valbeto.notification.model.Placeholder;
import com.valbeto.notification.model.Placeholders;

import app.analytics2.PlaceholderListConverter;
import app.support.ActionListConverter;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.serialization.json.Json;

public final class NotificationDaoImpl
        implements NotificationInfoDao {
    /**
     * Every query, statement and callable in this class runs against this database.
     */
    public final RoomDatabase database;
    /**
     * Writes one NotificationInfo per execution; its bind order must match the 23 columns listed
     * in createQuery.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final NotificationTrimStatement trimStatement;
    public final NotificationDeleteStatement deleteStatement;
    public final ActionListConverter actionsConverter = new ActionListConverter();
    public final PlaceholderListConverter placeholdersConverter = new PlaceholderListConverter();

    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfNotificationInfo;
    public final NotificationTrimStatement __preparedStmtOfTrim;
    public final NotificationDeleteStatement __preparedStmtOfDeleteByKey;

    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // Each nullable String is bound as SQL NULL when absent, because bindString
                // rejects a null value.
                NotificationInfo entity = (NotificationInfo) value;
                String entityStr = entity.getNId();
                if (entityStr == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entityStr);
                }
                String entityStr1 = entity.getTitle();
                if (entityStr1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityStr1);
                }
                String entityStr2 = entity.getMessage();
                if (entityStr2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityStr2);
                }
                String entityStr3 = entity.getContentCategory();
                if (entityStr3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityStr3);
                }
                String entityStr4 = entity.getImageUrl();
                if (entityStr4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entityStr4);
                }
                String entityStr5 = entity.getLocalDeepLink();
                if (entityStr5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entityStr5);
                }
                String entityStr6 = entity.getLimitCategoryName();
                if (entityStr6 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entityStr6);
                }
                statement.bindLong(8, entity.getLimitCount());
                // Booleans are stored as integers, 1 for true and 0 for false; isVideo is stored
                // in the play_icon column the same way.
                long dndFlag = entity.getDnd() ? 1 : 0;
                statement.bindLong(9, dndFlag);
                statement.bindLong(10, entity.getMinAppVersion());
                statement.bindLong(11, entity.isVideo() ? 1 : 0);
                // Lists are stored as JSON; a null list is stored as an empty string
                List<Actions> actionList = entity.getActionList();
                // The action list and the placeholder list each use their own settings object and
                // element serializer.
                statement.bindString(12, actionList != null
                        ? kotlinx.serialization.json.JsonKt.Json(Json.Default, JsonSettings.INSTANCE.getConfig()).encodeToString(BuiltinSerializersKt.ListSerializer(Actions.Companion.serializer()), actionList)
                        : "");
                List<Placeholder> placeholderList = entity.getPlaceholders();
                statement.bindString(13, placeholderList != null
                        ? kotlinx.serialization.json.JsonKt.Json(Json.Default, JsonSettings.INSTANCE.getConfig()).encodeToString(BuiltinSerializersKt.ListSerializer(Placeholder.Companion.serializer()), placeholderList)
                        : "");
                // Field and column names differ (notificationType goes to layout_type, serverTime
                // to sentTime), so match fields to columns by position, not by name.
                statement.bindLong(14, entity.getNotificationType());
                statement.bindLong(15, entity.getServerTime());
                statement.bindLong(16, entity.getTime());
                statement.bindLong(17, entity.getNotificationId());
                String entityStr12 = entity.getChannelName();
                if (entityStr12 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entityStr12);
                }
                String entityStr13 = entity.getBranchDeeplink();
                if (entityStr13 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entityStr13);
                }
                String entityStr14 = entity.getContentId();
                if (entityStr14 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entityStr14);
                }
                statement.bindLong(21, entity.getSyncStatus());
                statement.bindLong(22, entity.getDeliveredTimestamp());
                // Column 23 holds only defaultName from the nested Placeholders object; a missing
                // object and a missing name both store NULL.
                Placeholders placeholders = entity.getPholders();
                if (placeholders != null) {
                    String defaultName = placeholders.getDefaultName();
                    if (defaultName == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, defaultName);
                    }
                } else {
                    statement.bindNull(23);
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means a row that conflicts with an existing key replaces the stored
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `notification_info` (`ntId`,`title`,`desc`,`contentCategory`,`img_url`,`link`,`limit_cat`,`limit_count`,`dnd`,`min_app_ver`,`play_icon`,`actionList`,`placeholders`,`layout_type`,`sentTime`,`time`,`notificationId`,`osCh`,`branch_deeplink`,`contentId`,`syncStatus`,`deliveredTimestamp`,`ph_default_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Each shared statement is created once per DAO and reused; each use must acquire it and
        // then release it.
        this.trimStatement = new NotificationTrimStatement(database);
        this.deleteStatement = new NotificationDeleteStatement(database);
        this.__insertAdapterOfNotificationInfo = insertAdapter;
        this.__preparedStmtOfTrim = trimStatement;
        this.__preparedStmtOfDeleteByKey = deleteStatement;
    }

    @Override
    public final Object deleteOldNotifications(
            int limit,
            Continuation continuation) {
        // Passing true makes Room run DeleteNotificationCallable inside a transaction; limit is
        // handed to it unchanged.
        Object databaseCall = CoroutinesRoom.execute(
                database,
                true,
                new DeleteNotificationCallable(this, limit), continuation);
        return databaseCall;
    }

    @Override
    public final Object getNotificationIdAndDelete(String ntId, Continuation<? super Integer> continuation) {
        // The interface's default getNotificationIdAndDelete runs inside one transaction, so all
        // its reads and deletes commit or roll back together; the anonymous function only adapts
        // it to the block Room expects.
        Object transaction =
                RoomDatabaseKt.withTransaction(database,
                        new Function1() {
                            @Override
                            public final Object invoke(Object argument) {
                                Continuation transactionContinuation = (Continuation) argument;
                                return NotificationInfoDao.DefaultImpls.getNotificationIdAndDelete(NotificationDaoImpl.this, ntId, transactionContinuation);
                            }
                        }, continuation);
        return transaction;
    }

    @Override
    public final Object deleteNotificationById(
            String ntId, Continuation continuation) {
        Object databaseCall = CoroutinesRoom.execute(
                database,
                true,
                new DeleteByKeyCallable(this, ntId), continuation);
        return databaseCall;
    }

    @Override
    public final Object countSyncedNotifications(Continuation continuation) {
        // The status value 1 is fixed in the SQL, so the query takes no bind arguments and acquire
        // is given 0.
        String query = "SELECT count(*) FROM notification_info WHERE syncStatus = 1";
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire(query, 0);
        Object databaseCall = CoroutinesRoom.execute(database, false, new PendingCountCallable(this, acquired), continuation);
        return databaseCall;
    }

    @Override
    public final Object insertAndDelete(
            NotificationInfo item,
            int maxCount,
            Continuation continuation) {
        // InsertNotificationFunction receives the item and maxCount and runs in one transaction,
        // so its steps commit or roll back as one.
        Object transaction =
                RoomDatabaseKt.withTransaction(database,
                        new InsertNotificationFunction(this, item, maxCount), continuation);
        return transaction;
    }

    @Override
    public final Object getNotificationToSyncAndUpdateSyncStatus(
            int status,
            Continuation continuation) {
        // NotificationStatusFunction gets the status and runs inside a single transaction like
        // insertAndDelete.
        Object transaction =
                RoomDatabaseKt.withTransaction(database,
                        new NotificationStatusFunction (this, status), continuation);
        return transaction;
    }

    @Override
    public final Object countNotificationsInCategory(long timestamp, String category, Continuation continuation) {
        // The query counts rows in one limit category at or after a timestamp: with timestamp
        // 1000, a row with time 999 is excluded and a row with time 1000 is counted.
        String query = "SELECT count(*) FROM notification_info WHERE limit_cat=? AND time >= ?";
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire(query, 2);
        // A null category binds NULL, and limit_cat=NULL is never true in SQL, so the count is 0
        // rather than the number of rows with no category.
        if (category == null) {
            acquired.bindNull(1);
        } else {
            acquired.bindString(1, category);
        }
        acquired.bindLong(2, timestamp);
        Object returnObj = CoroutinesRoom.execute(database, false, new LimitCountCallable(this, acquired), continuation);
        return returnObj;
    }

    @Override
    public final Object countNotificationById(String ntId, Continuation<? super Integer> continuation) {
        String query = "SELECT count(*) FROM notification_info WHERE ntId=?";
        final RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire(query, 1);
        // A null ntId matches no row for the same reason, giving a count of 0.
        if (ntId == null) {
            acquired.bindNull(1);
        } else {
            acquired.bindString(1, ntId);
        }
        // This is the same read-and-release logic as the count callables, written inline around
        // the captured query.
        Object returnObj = CoroutinesRoom.execute(database, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                Integer result = null;
                Cursor cursor = DBUtil.query(database, acquired, false, null);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    acquired.release();
                }
                return result;
            }
        }, continuation);
        return returnObj;
    }

    @Override
    public final Object updateSyncStatus(
            List ntIdList,
            int status,
            Continuation continuation) {
        // SyncStatusUpdate receives the id list and the status and runs in a write transaction.
        Object databaseCall = CoroutinesRoom.execute(
                database,
                true,
                new SyncStatusUpdate(this, new ArrayList<String>(ntIdList), status), continuation);
        return databaseCall;
    }

    public final Object getNotificationId(String ntId, Continuation continuation) {
        // When no row has this ntId, the callable returns null, which callers must treat as not
        // found.
        String query = "SELECT notificationId FROM notification_info WHERE ntId=?";
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire(query, 1);
        if (ntId == null) {
            acquired.bindNull(1);
        } else {
            acquired.bindString(1, ntId);
        }
        Object returnObj = CoroutinesRoom.execute(database, false, new NotificationIdQueryCallable(this, acquired), continuation);
        return returnObj;
    }

    public final Object getNotificationsToSync(int status, Continuation continuation) {
        // The int argument fills the LIMIT placeholder, so it caps the batch while the syncStatus
        // filter stays fixed at 1; an argument of 20 returns at most the 20 rows with the smallest
        // time.
        String query = "SELECT * FROM notification_info WHERE syncStatus = 1 ORDER BY time ASC LIMIT ?";
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire(query, 1);
        acquired.bindLong(1, status);
        Object returnObj = CoroutinesRoom.execute(database, false, new NotificationInfoQuery(this, acquired), continuation);
        return returnObj;
    }

    public final Object insert(NotificationInfo item, Continuation continuation) {
        // Runs InsertNotificationCallable in a write transaction; unlike insertAndDelete, no
        // maximum count is passed.
        Object databaseCall = CoroutinesRoom.execute(
                database,
                true,
                new InsertNotificationCallable(this, item), continuation);
        return databaseCall;
    }

    /**
     * Keeps only the newest rows by time: with a limit of 50 and 60 stored rows, the 50 with the
     * largest time stay and the 10 oldest are deleted. The caller binds the limit at index 1.
     */
    public static final class NotificationTrimStatement extends SharedSQLiteStatement {
        public NotificationTrimStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM notification_info WHERE ntId NOT IN (SELECT ntId from notification_info ORDER BY time DESC LIMIT ?)";
        }
    }

    /**
     * Deletes the row whose ntId is bound at index 1; an ntId that is not stored deletes nothing.
     */
    public static final class NotificationDeleteStatement extends SharedSQLiteStatement {
        public NotificationDeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM notification_info WHERE ntId=?";
        }
    }
}
