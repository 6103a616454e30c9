/*
 * Returns the first column of the first result row as an Integer; NotificationDaoImpl uses it to
 * read the notificationId stored for one ntId.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NotificationIdQueryCallable implements Callable {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NotificationIdQueryCallable(NotificationDaoImpl dao, RoomSQLiteQuery query) {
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
                // When no row has the requested ntId, the cursor is empty and the caller gets null
                // rather than 0.
                result = null;
            }
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so the same callable must not be run
            // twice.
            query.release();
        }
        return result;
    }
}
