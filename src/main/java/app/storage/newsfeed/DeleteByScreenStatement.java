/*
 * Shared, reusable DELETE that removes every news_feed row of one screenCatId, whose value is
 * bound at index 1 by deleteByScreenCatId.
 */
package app.storage.newsfeed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByScreenStatement extends SharedSQLiteStatement {
    public DeleteByScreenStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM news_feed WHERE screenCatId =?";
        return _query;
    }
}
