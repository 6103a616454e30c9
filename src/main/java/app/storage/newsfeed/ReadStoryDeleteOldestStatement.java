/*
 * Shared Room statement that deletes the rows whose createAt is among the smallest ones. The
 * caller binds the count as the single LIMIT parameter.
 */
package app.storage.newsfeed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReadStoryDeleteOldestStatement extends SharedSQLiteStatement {
    public ReadStoryDeleteOldestStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM news_feed_read_story \nWHERE createAt IN (  SELECT createAt   FROM news_feed_read_story   ORDER BY createAt ASC   LIMIT ? )";
    }
}
