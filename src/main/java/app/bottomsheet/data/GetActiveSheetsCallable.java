/*
 * Turns every row of its query into an AppOpenBottomSheetEntity and returns them as a list in
 * query order. The DAO uses it for the "session" query. The read runs inside a transaction opened
 * here, which commits only after the whole list is built.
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

public final class GetActiveSheetsCallable implements Callable<List<AppOpenBottomSheetEntity>> {
    public final AppOpenBottomSheetDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetActiveSheetsCallable(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appOpenBottomSheetDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<AppOpenBottomSheetEntity> call() throws Exception {
        Long l;
        Long l2;
        Long l3;
        // beginTransaction comes before the query so the cursor is read inside it. The outer
        // finally always ends the transaction, and a read that throws leaves it uncommitted.
        this.dao.database.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
            try {
                // A missing column throws IllegalArgumentException here, before any row is read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "data");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "appSession");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "expiry");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "minAppVersion");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "maxAppVersion");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
                // getCount only sets the list's starting size. No matching rows gives an empty
                // list, never null.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String string = query.getString(columnIndexOrThrow);
                    String string2 = query.getString(columnIndexOrThrow2);
                    String string3 = query.getString(columnIndexOrThrow3);
                    // The three nullable columns keep an SQL NULL as a null Long. For startTime
                    // and expiry, the DAO query treats NULL as no bound.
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
                    // autoId is set after construction because the constructor does not take it.
                    // Rows arrive in ascending autoId order.
                    appOpenBottomSheetEntity.autoId = query.getLong(columnIndexOrThrow9);
                    arrayList.add(appOpenBottomSheetEntity);
                }
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // query goes back to Room's pool before endTransaction. After that the callable
                // cannot be run again.
                query.close();
                this.statement.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
