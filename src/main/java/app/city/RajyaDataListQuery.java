/*
 * Runs a rajya_data query against RajyaDataDaoImpl's database and maps every row to a
 * RajyaDataEntity, with autoId set on the entity after it is built. The query is released after
 * the run.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Works for any query on rajya_data whose result has all nine named columns; call() returns a raw
 * ArrayList of RajyaDataEntity typed as Object.
 */
public final class RajyaDataListQuery implements Callable {
    public final RajyaDataDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RajyaDataListQuery(RajyaDataDaoImpl rajyaDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = rajyaDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The cursor is opened without a copy (false) and without cancellation, so this runs on
        // whatever thread calls call().
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each index is found by name, so the query's column order does not matter, but a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "dispName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "engName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "section");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "selected");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "localSelect");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "cityCount");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
            // The list is sized to the row count, so no matching rows give an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Constructor order is id, dispName, engName, iconUrl, section, selected,
                // localSelect, cityCount; the two flags are stored as integers and read as true
                // for any nonzero value, so 0 gives false and 1 gives true.
                RajyaDataEntity entity = new RajyaDataEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8));
                // autoId is set after construction because the constructor does not take it.
                entity.rowId = query.getLong(columnIndexOrThrow9);
                arrayList.add(entity);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and the release hands the query
            // back to Room's pool after this run.
            query.close();
            this.query.release();
        }
    }
}
