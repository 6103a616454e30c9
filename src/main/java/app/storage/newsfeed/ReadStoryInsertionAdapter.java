/*
 * Binds a NewsFeedReadStoryEntity onto Room's INSERT OR REPLACE statement for
 * news_feed_read_story. The bind indices 1 to 4 follow the column order in createQuery.
 */
package app.storage.newsfeed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity;

public final class ReadStoryInsertionAdapter extends EntityInsertionAdapter<NewsFeedReadStoryEntity> {
    public ReadStoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NewsFeedReadStoryEntity entity) {
        NewsFeedReadStoryEntity readStory = entity;
        statement.bindLong(1, readStory.storyId);
        // SQLite has no boolean type, so hadRead is stored as 1 or 0. ReadStoryListCallable reads
        // any nonzero value back as true.
        statement.bindLong(2, readStory.hadRead ? 1 : 0);
        Long l = readStory.lastModifiedTimestamp;
        // A null lastModifiedTimestamp is stored as SQL NULL, never as 0.
        if (l == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, l.longValue());
        }
        statement.bindLong(4, readStory.createAt);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `news_feed_read_story` (`storyId`,`hadRead`,`lastModifiedTimestamp`,`createAt`) VALUES (?,?,?,?)";
    }
}
