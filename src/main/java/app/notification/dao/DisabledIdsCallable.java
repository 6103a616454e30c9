/*
 * Runs an already acquired single-column query against the DAO's database and collects column 0 of
 * every row into a List<Integer>. Once constructed, the callable owns the query: call() releases it
 * when done, so the query must not be used again afterwards.
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DisabledIdsCallable implements Callable<List<Integer>> {

    public final NotificationCategoryDaoImpl daoImpl;

    public final RoomSQLiteQuery query;

    public DisabledIdsCallable(NotificationCategoryDaoImpl daoImpl,
                        RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @NonNull
    @Override
    public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(daoImpl.__db, query, false, null);
        try {
            final List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL id becomes a null element rather than 0, so callers can see nulls in the
                // list.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // This runs even when the query throws, so the statement always goes back to Room's
            // pool.
            query.release();
        }
    }
}
