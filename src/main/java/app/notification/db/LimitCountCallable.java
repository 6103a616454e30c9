/*
 * Reads one integer from the first column of the first row of a prepared query, returning null
 * when there is no row or the value is NULL. NotificationDaoImpl builds the per-category count
 * query and runs this callable through Room.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LimitCountCallable implements Callable {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LimitCountCallable(NotificationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Integer result = null;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getInt(0);
            } else {
                result = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even on failure, so each query
            // object serves a single call.
            cursor.close();
            query.release();
        }
        return result;
    }
}
