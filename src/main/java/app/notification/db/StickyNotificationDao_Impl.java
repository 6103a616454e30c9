/*
 * Room DAO for the sticky_notification_info table. It reads all rows into
 * StickyNotificationInfoEntity objects, inserts lists of them, deletes every row, and runs a
 * combined insert-and-delete. The database, the insert adapter and the delete-all statement are
 * created once in the constructor and shared with the callables and the transaction function built
 * from this object, which reach them through its public fields. Writes run as coroutines through
 * Room, whereas getAllStickyNotifications blocks the calling thread.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.notification.model.StickyNotificationInfoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class StickyNotificationDao_Impl implements StickyNotificationInfoDao {
    /**
     * These fields are final and public because InsertAllStickyCallable, DeleteAllStickyCallable
     * and ListTransactionFunction use them directly.
     */
    public final RoomDatabase __db;
    public final StickyNotificationInserter __insertAdapterOfStickyNotificationInfoEntity;
    public final StickyNotificationDeleter __preparedStmtOfDeleteAll;
    public final RoomDatabase database;
    public final StickyNotificationDeleter deleter;

    public StickyNotificationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfStickyNotificationInfoEntity = new StickyNotificationInserter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new StickyNotificationDeleter(roomDatabase);
        this.database = roomDatabase;
        this.deleter = __preparedStmtOfDeleteAll;
    }

    @Override
    public final Object insertAndDelete(List list, Continuation insertAndDeleteContinuation) {
        // withTransaction runs the whole ListTransactionFunction in one transaction, so its steps
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, new ListTransactionFunction(this, new ArrayList(list)), insertAndDeleteContinuation);
    }

    @Override
    public final ArrayList getAllStickyNotifications() {
        // The query takes no arguments, so 0 bind slots are reserved; it is released in the
        // finally block below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from sticky_notification_info", 0);
        // Makes Room reject this blocking read when a suspending transaction is active in the
        // calling context.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Each column index is looked up once; if a column is missing, getColumnIndexOrThrow
            // throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "autoId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ntId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "contentCategory");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "img_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "link");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sentTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "notificationId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "osCh");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "branch_deeplink");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The arguments must follow the order of the entity constructor: autoId, ntId,
                // title, desc, contentCategory, img_url, link, sentTime, time, notificationId,
                // osCh, branch_deeplink, contentId.
                arrayList.add(new StickyNotificationInfoEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Object insertStickyNotifications(List list, Continuation stickyInsertAndDeleteContinuation) {
        // The true flag marks this as a write, so Room runs InsertAllStickyCallable in a
        // transaction context and suspends the caller until it finishes.
        return CoroutinesRoom.execute(this.__db, true, new InsertAllStickyCallable(this, list), stickyInsertAndDeleteContinuation);
    }

    public final Object deleteAllStickyNotifications(Continuation stickyInsertAndDeleteContinuation) {
        // Room runs DeleteAllStickyCallable the same way; this object only supplies itself, so
        // that callable can reach __preparedStmtOfDeleteAll.
        return CoroutinesRoom.execute(this.__db, true, new ExecuteUpdateCallable(this), stickyInsertAndDeleteContinuation);
    }
}
