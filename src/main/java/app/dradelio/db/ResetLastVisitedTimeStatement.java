/*
 * Shared update with no WHERE clause and no placeholders: every row in category_last_visited_time
 * gets 1 for both lastVisitTime and lastFetchSuccessTime.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetLastVisitedTimeStatement extends SharedSQLiteStatement {
    public ResetLastVisitedTimeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE category_last_visited_time SET lastVisitTime= 1, lastFetchSuccessTime=1";
    }
}
