/*
 * Runs a prepared query once and returns the first column of its first row as an Integer.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableIntCallable implements Callable {
    public final CityDataDao2 dao;
    public final RoomSQLiteQuery query;

    public NullableIntCallable(CityDataDao2 cityDataDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cityDataDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery sqlQuery = this.query;
        Cursor cursorQuery = DBUtil.query(database, sqlQuery, false, null);
        try {
            // Returns null both when the query returns no rows and when the first cell is NULL, so
            // callers cannot tell those cases apart.
            return (!cursorQuery.moveToFirst() || cursorQuery.isNull(0)) ? null : Integer.valueOf(cursorQuery.getInt(0));
        } finally {
            cursorQuery.close();
            // Releasing here makes the query single-use.
            this.query.release();
        }
    }
}
