/*
 * Runs a single-column query against RajyaDataDaoImpl's database and returns every row's value as
 * a Long, or null for a NULL cell, in cursor order. The query is released after the run.
 */
package app.city;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NullableLongListQuery implements Callable {
    public final RajyaDataDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NullableLongListQuery(RajyaDataDaoImpl rajyaDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = rajyaDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(cursorQuery.isNull(0) ? null : Long.valueOf(cursorQuery.getLong(0)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            this.query.release();
        }
    }
}
