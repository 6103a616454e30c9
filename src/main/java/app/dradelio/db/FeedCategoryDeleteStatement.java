/*
 * Shared delete statement that empties feed_categories, since it has no WHERE clause. Callers
 * acquire and release it so the compiled statement can be reused.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FeedCategoryDeleteStatement extends SharedSQLiteStatement {
    public FeedCategoryDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM feed_categories";
    }
}
