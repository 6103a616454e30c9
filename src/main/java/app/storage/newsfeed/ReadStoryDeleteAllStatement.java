/*
 * Shared Room statement that empties news_feed_read_story. It is reused across calls through
 * acquire/release.
 */
package app.storage.newsfeed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReadStoryDeleteAllStatement extends SharedSQLiteStatement {
    public ReadStoryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM news_feed_read_story";
    }
}
