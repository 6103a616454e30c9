/*
 * Runs a single-column query against CityDataDao2's database and returns the first row's value as
 * a Long, or null when there is no row or the value is NULL. The query is released after the run.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CityIdCallable implements Callable<Long> {
    public final CityDataDao2 dao;
    public final RoomSQLiteQuery query;

    public CityIdCallable(CityDataDao2 cityDataDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cityDataDao2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return (!cursorQuery.moveToFirst() || cursorQuery.isNull(0)) ? null : Long.valueOf(cursorQuery.getLong(0));
        } finally {
            cursorQuery.close();
            this.query.release();
        }
    }
}
