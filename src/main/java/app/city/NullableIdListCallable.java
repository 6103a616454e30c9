/*
 * Reads the first column of every row of a prepared query into a list of Longs, keeping NULL cells
 * as null entries.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NullableIdListCallable implements Callable {
    public final CityDataDao2 dao;
    public final RoomSQLiteQuery query;

    public NullableIdListCallable(CityDataDao2 cityDataDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cityDataDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The list is sized to the row count up front, and an empty result gives an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(cursorQuery.isNull(0) ? null : Long.valueOf(cursorQuery.getLong(0)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // The query is released after one run, so each instance must be called only once.
            this.query.release();
        }
    }
}
