/*
 * Shared update that sets lastFetchSuccessTime for one catId. Bind the new time at index 1 and the
 * catId at index 2; expect no change when the catId has no row.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLastFetchSuccessTimeStatement extends SharedSQLiteStatement {
    public UpdateLastFetchSuccessTimeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE category_last_visited_time SET lastFetchSuccessTime= ? WHERE catId=?";
    }
}
