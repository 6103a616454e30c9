/*
 * Maps every row of a prepared query into a list of CityDataEntity, finding each column by name,
 * so the query must supply all nine columns. Each cell is converted by type: integers for section
 * and the two flags, a nullable Long for stateId and strings for the names. The cursor is closed
 * and the query released after this one run.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CityDataListCallable implements Callable {
    public final CityDataDao2 dao;
    public final RoomSQLiteQuery query;

    public CityDataListCallable(CityDataDao2 cityDataDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cityDataDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if a named column is missing, so a query that selects
            // fewer columns fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dispName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "engName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "section");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "selected");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localSelect");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stateId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stateName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "autoId");
            // The list is presized to the row count, and no rows give an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // The flags read as true for any non-zero integer. stateId is checked with isNull
                // first, so a NULL cell becomes a null Long rather than a number.
                CityDataEntity cityDataEntity = new CityDataEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5) != 0, cursorQuery.getInt(columnIndexOrThrow6) != 0, cursorQuery.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow7)), cursorQuery.getString(columnIndexOrThrow8));
                // autoId is set after construction because the constructor does not take it.
                cityDataEntity.rowId = cursorQuery.getLong(columnIndexOrThrow9);
                arrayList.add(cityDataEntity);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // Both cursor and query are freed in finally, so a mapping error still releases them,
            // and an instance serves only one call.
            this.query.release();
        }
    }
}
