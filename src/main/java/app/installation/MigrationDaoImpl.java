/*
 * Room implementation of FcmTopicDao over the FCMTopicInfo table of MigrationDatabase, in the
 * shape Room generates: a blocking query that maps every subscribed topic row to an FCMTopicInfo.
 */
package app.installation;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.migration.data.model.FCMTopicInfo;

import java.util.ArrayList;

/**
 * Reads the locally stored topic subscriptions: getSubscribedTopics runs one blocking query on the
 * calling thread, walks the cursor row by row and builds one FCMTopicInfo per row, in cursor
 * order.
 */
public final class MigrationDaoImpl implements FcmTopicDao {
    public final RoomDatabase database;

    public MigrationDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public ArrayList<FCMTopicInfo> getSubscribedTopics() {
        // The 0 means the query has no bound arguments; the query and the cursor are both released
        // in the finally block, even when a column lookup throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fcmtopicinfo where isSubscribe=1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int topicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topic");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayName");
            int subscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscribe");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Sized from the row count, so no rows give an empty list, never null.
            ArrayList<FCMTopicInfo> topics = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isSubscribe is stored as an int, and any nonzero value reads as true.
                topics.add(new FCMTopicInfo(cursor.getString(topicIndex), cursor.getString(displayNameIndex),
                        cursor.getInt(subscribeIndex) != 0, cursor.getInt(typeIndex)));
            }
            return topics;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
