/*
 * Reads a single Integer from the first cell of the count query that
 * RajyaDataDaoImpl.countSelected builds, then releases that query.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SelectedCountCallable implements Callable {
    public final RajyaDataDaoImpl owner;
    public final RoomSQLiteQuery query;

    public SelectedCountCallable(RajyaDataDaoImpl rajyaDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = rajyaDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // With count(*) there is always one non-NULL cell, so the result is a number, such as
            // 0 when no rows are selected; null is returned only for an empty or NULL result.
            Integer numValueOf = (!cursorQuery.moveToFirst() || cursorQuery.isNull(0)) ? null : Integer.valueOf(cursorQuery.getInt(0));
            return numValueOf;
        } finally {
            cursorQuery.close();
            // The query is released after this single run.
            this.query.release();
        }
    }
}
