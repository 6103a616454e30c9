/*
 * Maps every row of its query to an AppOpenBottomSheetEntity and returns the list in query order.
 * The DAO uses it for the "global" query, which has no session test. The whole read happens inside
 * a transaction opened here and commits once the list is complete.
 */
package app.bottomsheet.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetGlobalSheetsCallable implements Callable<List<AppOpenBottomSheetEntity>> {
    public final AppOpenBottomSheetDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetGlobalSheetsCallable(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appOpenBottomSheetDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<AppOpenBottomSheetEntity> call() throws Exception {
        Long l;
        Long l2;
        Long l3;
        // The transaction starts before the cursor is opened and is ended by the outer finally on
        // every path, so a failed read is never committed.
        this.dao.database.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
            try {
                // Each lookup throws IllegalArgumentException if the result lacks that column, so
                // a schema change surfaces here before any row is mapped.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "data");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "appSession");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "expiry");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "minAppVersion");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "maxAppVersion");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
                // The row count only sizes the list. A query with no matches returns an empty
                // list, not null.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String string = query.getString(columnIndexOrThrow);
                    String string2 = query.getString(columnIndexOrThrow2);
                    String string3 = query.getString(columnIndexOrThrow3);
                    // appSession, startTime and expiry may be NULL and become null Longs. Only the
                    // time columns are filtered in the global query, where NULL means no bound.
                    if (query.isNull(columnIndexOrThrow4)) {
                        l = null;
                    } else {
                        l = Long.valueOf(query.getLong(columnIndexOrThrow4));
                    }
                    if (query.isNull(columnIndexOrThrow5)) {
                        l2 = null;
                    } else {
                        l2 = Long.valueOf(query.getLong(columnIndexOrThrow5));
                    }
                    if (query.isNull(columnIndexOrThrow6)) {
                        l3 = null;
                    } else {
                        l3 = Long.valueOf(query.getLong(columnIndexOrThrow6));
                    }
                    AppOpenBottomSheetEntity appOpenBottomSheetEntity = new AppOpenBottomSheetEntity(string, string2, string3, l, l2, l3, query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8));
                    // autoId comes from its own column because the constructor leaves it out. The
                    // SQL orders rows by it, lowest first.
                    appOpenBottomSheetEntity.autoId = query.getLong(columnIndexOrThrow9);
                    arrayList.add(appOpenBottomSheetEntity);
                }
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed and the query is returned to Room's pool before the outer
                // endTransaction runs, so this callable is used up after one call.
                query.close();
                this.statement.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
