/*
 * Runs a single-column query against RajyaDataDaoImpl's database and returns the first row's value as
 * a Long, or null when there is no row or the value is NULL. The query is released after the run.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQueryAlt implements Callable {
    public final RajyaDataDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstLongQueryAlt(RajyaDataDaoImpl rajyaDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = rajyaDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return (!cursorQuery.moveToFirst() || cursorQuery.isNull(0)) ? null : Long.valueOf(cursorQuery.getLong(0));
        } finally {
            cursorQuery.close();
            this.query.release();
        }
    }
}
