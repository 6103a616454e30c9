/*
 * Stores and reads notification auto-start rows through Room. insertAll writes a whole list
 * inside one transaction using NotificationAutoStartInserter. getAutoStartItems returns a Flow
 * that reruns its query whenever the notificationautostartentity table changes, so a save made
 * through this DAO reaches active collectors. Both share the single RoomDatabase passed in, and
 * the inserter is built from that same database so its statements run on it.
 */
package app.autostart;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class NotificationAutoStartDaoImpl implements NotificationAutoStartDao {
    public final RoomDatabase database;
    public final NotificationAutoStartInserter insertionAdapter;

    public NotificationAutoStartDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new NotificationAutoStartInserter(roomDatabase);
    }

    @Override
    public final Object insertAll(List<NotificationAutoStartEntity> list, Continuation<? super Unit> continuation) {
        // Passing true tells Room this block runs a transaction. The call suspends through the
        // continuation until the block finishes, then resumes with Unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                NotificationAutoStartDaoImpl.this.database.beginTransaction();
                try {
                    NotificationAutoStartDaoImpl.this.insertionAdapter.insert(list);
                    // Success is marked only after insert returns, so a failure on any row skips
                    // this line and endTransaction rolls the whole list back instead of saving
                    // part of it.
                    NotificationAutoStartDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationAutoStartDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<NotificationAutoStartEntity>> getAutoStartItems(final String str) {
        // COLLATE NOCASE makes the brand match ignore letter case, so "Acme" also finds a row
        // stored as "ACME". The query object comes from Room's pool and is bound once, and every
        // rerun of the Flow reuses that same binding.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from notificationautostartentity where brandName = ? COLLATE NOCASE", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"notificationautostartentity"}, new Callable<List<NotificationAutoStartEntity>>() {
            @Override
            public final void finalize() {
                // Returns the pooled query to Room once the callable is garbage-collected; after
                // that the query must not run again.
                acquire.release();
            }

            @Override
            public final List<NotificationAutoStartEntity> call() throws Exception {
                Cursor query = DBUtil.query(NotificationAutoStartDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name, so the order of SELECT * does not matter, and
                    // a missing column throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "brandName");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "msg");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "imgUrl");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        // getString yields null for SQL NULL, so null fields come back as null; no
                        // matching rows gives an empty list, not null.
                        arrayList.add(new NotificationAutoStartEntity(string, string2, string3, string4));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
