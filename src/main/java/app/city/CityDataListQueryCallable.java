/*
 * Turns every row of a prepared query into a CityDataEntity, finding the nine columns by name once
 * and then reading each row in order. Integers become section and two booleans, stateId becomes a
 * Long or null, and autoId is set on the entity after it is built. The cursor is closed and the
 * query released when the read ends, whether or not it fails.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CityDataListQueryCallable implements Callable {
    public final CityDataDao2 dao;
    public final RoomSQLiteQuery query;

    public CityDataListQueryCallable(CityDataDao2 cityDataDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cityDataDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column lookups happen once before the loop, so a missing name throws before any
            // entity is made.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dispName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "engName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "section");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "selected");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localSelect");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stateId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stateName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "autoId");
            // The list is presized to the row count, and an empty result yields an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(columnIndexOrThrow);
                String string = cursorQuery.getString(columnIndexOrThrow2);
                String string2 = cursorQuery.getString(columnIndexOrThrow3);
                int i = cursorQuery.getInt(columnIndexOrThrow4);
                // localSelect starts false and is set only when the stored integer is non-zero,
                // the same result as the != 0 test used for selected; for example a stored 2 reads
                // as true.
                boolean isActive = false;
                boolean selected = cursorQuery.getInt(columnIndexOrThrow5) != 0;
                if (cursorQuery.getInt(columnIndexOrThrow6) != 0) {
                    isActive = true;
                }
                // stateId is tested with isNull, so a NULL cell becomes a null Long rather than a
                // number.
                CityDataEntity cityDataEntity = new CityDataEntity(j, string, string2, i, selected, isActive, cursorQuery.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow7)), cursorQuery.getString(columnIndexOrThrow8));
                // autoId is assigned after construction because the constructor does not take it.
                cityDataEntity.rowId = cursorQuery.getLong(columnIndexOrThrow9);
                arrayList.add(cityDataEntity);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // The query is released after one run, so this callable must not be invoked again.
            this.query.release();
        }
    }
}
