/*
 * Shared statement that empties activities_counts; DeleteAllCall acquires, runs and releases it
 * inside a transaction.
 */
package activities;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM activities_counts";
    }
}
