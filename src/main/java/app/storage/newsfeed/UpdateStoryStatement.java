/*
 * Shared, reusable UPDATE for one news_feed row, matched on both id and screenCatId.
 */
package app.storage.newsfeed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStoryStatement extends SharedSQLiteStatement {
    public UpdateStoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholder order is type, templateID, data, shuffle, minAppVersion, modifiedTimestamp,
        // then id and screenCatId. updateFeedItem binds indexes 1 to 8 in exactly this order.
        final String _query = "Update news_feed SET type=?, templateID=?, data=?, shuffle=?, minAppVersion=?, modifiedTimestamp=? WHERE id=? AND screenCatId =?";
        return _query;
    }
}
