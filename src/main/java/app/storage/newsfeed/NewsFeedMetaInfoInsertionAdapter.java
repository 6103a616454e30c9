/*
 * Binds a NewsFeedMetaInfoEntity onto Room's insert statement for news_feed_meta_info. Conflicting
 * rows are replaced rather than rejected.
 */
package app.storage.newsfeed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity;

public final class NewsFeedMetaInfoInsertionAdapter extends EntityInsertionAdapter<NewsFeedMetaInfoEntity> {
    public NewsFeedMetaInfoInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NewsFeedMetaInfoEntity entity) {
        NewsFeedMetaInfoEntity metaInfo = entity;
        statement.bindLong(1, metaInfo.id);
        statement.bindLong(2, metaInfo.lastSeenTimestamp);
        statement.bindLong(3, metaInfo.coolOffTimestamp);
        // autoId is always bound as 0. The nullif(?, 0) in the query turns it into NULL, so the
        // column never stores the literal 0 from here.
        statement.bindLong(4, 0L);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `news_feed_meta_info` (`id`,`lastSeenTimestamp`,`coolOffTimestamp`,`autoId`) VALUES (?,?,?,nullif(?, 0))";
    }
}
