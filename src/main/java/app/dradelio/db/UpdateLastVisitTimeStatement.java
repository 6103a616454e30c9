/*
 * Shared update that sets lastVisitTime for one catId. Bind the new time at index 1 and the catId
 * at index 2; a catId with no row updates nothing.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLastVisitTimeStatement extends SharedSQLiteStatement {
    public UpdateLastVisitTimeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE category_last_visited_time SET lastVisitTime= ? WHERE catId=?";
    }
}
