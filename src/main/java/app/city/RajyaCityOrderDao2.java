/*
 * Implements RajyaCityOrderDao over a RoomDatabase for the rajya_city_order table. Writes go
 * through small Callable and Function1 objects that reach back into this DAO's fields, and reads
 * come back as a Flow. deleteAll and insertOrder run their tasks with CoroutinesRoom.execute,
 * while replaceOrder, which replaceOrderAll runs through, wraps a block in withTransaction so all
 * work done by replaceOrderAll commits or rolls back together. The two adapters are built once in
 * the constructor and shared by every call.
 */
package app.city;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class RajyaCityOrderDao2 implements RajyaCityOrderDao {
    public final RoomDatabase database;
    public final RajyaCityOrderDeleter deleteAdapter;
    /**
     * Read directly by RajyaCityOrderInsertTask and RajyaCityOrderDeleteTask; both adapters are
     * bound to this same database.
     */
    public final RajyaCityOrderInserter insertAdapter;

    public RajyaCityOrderDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new RajyaCityOrderInserter(roomDatabase);
        this.deleteAdapter = new RajyaCityOrderDeleter(roomDatabase);
    }

    /**
     * The true flag is inTransaction, so Room runs the task on its transaction executor rather
     * than the query executor.
     */
    @Override // app.city.RajyaCityOrderDao
    public final Object clearOrder(Continuation continuationImpl) {
        return CoroutinesRoom.execute(this.database, true, new RajyaCityOrderDeleteTask(this), continuationImpl);
    }

    @Override // app.city.RajyaCityOrderDao
    public final Object insertOrder(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new RajyaCityOrderInsertTask(this, list), continuation);
    }

    @Override // app.city.RajyaCityOrderDao
    public final Object replaceOrderAll(List list, Continuation continuation) {
        return replaceOrder(new ArrayList(list), continuation);
    }

    @Override // app.city.RajyaCityOrderDao
    public final Object replaceOrder(ArrayList arrayList, Continuation continuationImpl) {
        return RoomDatabaseKt.withTransaction(this.database, new RajyaCityOrderReplaceBlock(this, arrayList), continuationImpl);
    }

    @Override // app.city.RajyaCityOrderDao
    public final Flow<List<String>> getDisplayNames() {
        // The query takes no bind arguments, hence the count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT displayName from rajya_city_order", 0);
        // Room re-runs call whenever rajya_city_order is invalidated, so each write emits a fresh
        // list of display names; false means the read runs outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"rajya_city_order"}, new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public final List<String> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(RajyaCityOrderDao2.this.database, acquire, false, null);
                try {
                    // Presizing with getCount avoids regrowth, and column 0 is displayName because
                    // the query selects only that column.
                    ArrayList<String> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even if reading a row throws.
                    cursorQuery.close();
                }
            }

            // The flow calls this Callable repeatedly, so the shared query is released only when
            // the Callable itself is garbage-collected.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }
}
