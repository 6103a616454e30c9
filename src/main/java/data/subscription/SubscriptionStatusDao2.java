/*
 * Reads and writes the single subscription status record kept in the subscription_status_data
 * table through Room. The constructor builds one insert adapter and one delete statement. It keeps
 * them in public fields so the callable classes in this package can reach them. The suspending
 * writes go through CoroutinesRoom.execute with those callables, and the combined clear-and-insert
 * runs the interface's default implementation inside withTransaction. Reads map the first row into
 * a SubscriptionStatusEntity, either once on the calling thread or as a flow that repeats the
 * query whenever the table changes.
 */
package data.subscription;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity;

import java.util.concurrent.Callable;

public final class SubscriptionStatusDao2 implements SubscriptionStatusDao {
    /**
     * Shared with InsertCallable, DeleteAllCallable2 and TransactionBlock, which reach the
     * database and statements through these fields instead of holding their own.
     */
    public final RoomDatabase __db;
    public final InsertAdapter __insertAdapterOfSubscriptionStatusEntity;
    public final DeleteAdapter __preparedStmtOfDeleteAll;

    public SubscriptionStatusDao2(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfSubscriptionStatusEntity = new InsertAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new DeleteAdapter(roomDatabase);
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation continuation) {
        // The true argument is Room's inTransaction flag. DeleteAllCallable2 also opens its own
        // transaction, which nests inside it.
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllCallable2(this), continuation);
    }

    @Override
    public Object insertStatus(SubscriptionStatusEntity subscriptionStatusEntity, Continuation clearAndInsertStatusContinuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertCallable(this, subscriptionStatusEntity), clearAndInsertStatusContinuation);
    }

    @Override
    public Object clearAndInsertSubscriptionStatus(SubscriptionStatusEntity subscriptionStatusEntity, kotlin.coroutines.Continuation continuation) {
        // Whatever steps the interface's default clearAndInsertSubscriptionStatus takes run in one
        // transaction, so a failure part way rolls all of them back together.
        return RoomDatabaseKt.withTransaction(this.__db, new TransactionBlock(this, subscriptionStatusEntity), continuation);
    }

    @Override
    public SubscriptionStatusEntity getStatus() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM subscription_status_data", 0);
        // Throws if this blocking read is made from inside a suspending withTransaction block,
        // where it could wait on the very transaction it is part of.
        this.__db.assertNotSuspendingTransaction();
        SubscriptionStatusEntity subscriptionStatusEntity = null;
        Boolean valueOf = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are found by name, not position, so a reordered table still maps correctly;
            // a missing column throws here before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "subscriptionStatus");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "subscriptionType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "expiryDate");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "pt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "renewEnabled");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "autopay");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
            // Only the first row is read. An empty table leaves the result null, and any further
            // rows are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                // renewEnabled is a nullable integer column: NULL stays null, 0 becomes false, and
                // any other value, such as 2, becomes true.
                Integer valueOf2 = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                if (valueOf2 != null) {
                    valueOf = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                SubscriptionStatusEntity subscriptionStatusEntity2 = new SubscriptionStatusEntity(string, string2, string3, string4, valueOf, query.getInt(columnIndexOrThrow6) != 0);
                // autoId is not a constructor argument, so it is assigned after construction.
                subscriptionStatusEntity2.autoId = query.getLong(columnIndexOrThrow7);
                subscriptionStatusEntity = subscriptionStatusEntity2;
            }
            return subscriptionStatusEntity;
        } finally {
            // Runs on success and on exception, so the cursor is closed and the pooled query is
            // returned every time.
            query.close();
            acquire.release();
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<SubscriptionStatusEntity> observeStatus() {
        // Acquired once and reused by every run of the callable below. It is not released after
        // each query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM subscription_status_data", 0);
        // The flow reruns call() whenever subscription_status_data is invalidated, and it emits
        // null while the table is empty.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"subscription_status_data"}, new Callable<SubscriptionStatusEntity>() {
            // The query is shared by every emission, so it is only released with the callable itself.
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public SubscriptionStatusEntity call() throws Exception {
                Boolean valueOf;
                SubscriptionStatusEntity subscriptionStatusEntity = null;
                Cursor query = DBUtil.query(SubscriptionStatusDao2.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "subscriptionStatus");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "subscriptionType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "expiryDate");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "pt");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "renewEnabled");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "autopay");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        Integer valueOf2 = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                        if (valueOf2 == null) {
                            valueOf = null;
                        } else {
                            valueOf = Boolean.valueOf(valueOf2.intValue() != 0);
                        }
                        SubscriptionStatusEntity subscriptionStatusEntity2 = new SubscriptionStatusEntity(string, string2, string3, string4, valueOf, query.getInt(columnIndexOrThrow6) != 0);
                        subscriptionStatusEntity2.autoId = query.getLong(columnIndexOrThrow7);
                        subscriptionStatusEntity = subscriptionStatusEntity2;
                    }
                    return subscriptionStatusEntity;
                } finally {
                    // Only the cursor is closed here. The query must stay alive for the next
                    // emission.
                    query.close();
                }
            }
        });
    }
}
