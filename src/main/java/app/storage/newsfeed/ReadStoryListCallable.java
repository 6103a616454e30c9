/*
 * Reads every row of the query it is given into NewsFeedReadStoryEntity objects. It runs as the
 * body of the suspending getAllReadStories call.
 */
package app.storage.newsfeed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReadStoryListCallable implements Callable<List<NewsFeedReadStoryEntity>> {

    public final NewsFeedReadStoryDaoImpl daoImpl;
    public final RoomSQLiteQuery roomQuery;

    public ReadStoryListCallable(NewsFeedReadStoryDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.roomQuery = query;
    }

    /**
     * Column indices are looked up once by name and throw if a column is missing. The list is
     * sized to the row count, and a zero hadRead maps to false. A NULL lastModifiedTimestamp stays
     * null. finally closes the cursor and releases the query even on failure, so after one call
     * the query has already gone back to the pool.
     */
    @Override
    public final List<NewsFeedReadStoryEntity> call() throws Exception {
        Cursor query = DBUtil.query(this.daoImpl.database, this.roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "storyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "hadRead");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastModifiedTimestamp");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createAt");
            ArrayList<NewsFeedReadStoryEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                boolean z = query.getInt(columnIndexOrThrow2) != 0;
                Long l = null;
                if (!query.isNull(columnIndexOrThrow3)) {
                    l = Long.valueOf(query.getLong(columnIndexOrThrow3));
                }
                arrayList.add(new NewsFeedReadStoryEntity(j, z, l, query.getLong(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            query.close();
            this.roomQuery.release();
        }
    }
}
