/*
 * Reads at most one bottom sheet row for the id query the DAO built, maps its columns to an
 * AppOpenBottomSheetEntity, and returns null when no row matches. The query runs without a
 * transaction, and both the cursor and the pooled query are released when the call ends.
 */
package app.bottomsheet.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity;

import java.util.concurrent.Callable;

public final class FindByIdCallable implements Callable<AppOpenBottomSheetEntity> {
    public final AppOpenBottomSheetDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FindByIdCallable(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appOpenBottomSheetDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public AppOpenBottomSheetEntity call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so a renamed column makes the read fail instead of returning defaults.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "appSession");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "expiry");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "minAppVersion");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "maxAppVersion");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
            AppOpenBottomSheetEntity appOpenBottomSheetEntity = null;
            // Only the first row is read, and any further rows with the same id are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                // appSession, startTime and expiry are nullable, so an SQL NULL becomes a null
                // Long rather than 0.
                Long valueOf = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                Long valueOf2 = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long valueOf3 = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                appOpenBottomSheetEntity = new AppOpenBottomSheetEntity(string, string2, string3, valueOf, valueOf2, valueOf3, query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8));
                // autoId is not a constructor argument, so it is set afterwards from its own
                // column.
                appOpenBottomSheetEntity.autoId = query.getLong(columnIndexOrThrow9);
            }
            return appOpenBottomSheetEntity;
        } finally {
            query.close();
            // Releasing hands the query back to Room's pool, so a second call() on the same
            // instance would use a statement that was already given back.
            this.statement.release();
        }
    }
}
