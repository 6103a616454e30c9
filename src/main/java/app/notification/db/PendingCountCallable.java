/*
 * Reads the single count from NotificationDaoImpl's query of rows with syncStatus 1 and returns it
 * as an Integer.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class PendingCountCallable implements Callable {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PendingCountCallable(NotificationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Integer result = null;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // A count(*) query always yields one non-null row, so this branch is the normal path;
            // the null path covers an empty or NULL result.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getInt(0);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            // The query is released here, so the caller must not bind or run it again.
            query.release();
        }
        return result;
    }
}
