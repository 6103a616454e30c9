/*
 * Supplies Room's shared statement that deletes every row of subscription_status_data. Callers
 * acquire it and release it around each use.
 */
package data.subscription;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAdapter extends SharedSQLiteStatement {
    public DeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM subscription_status_data";
    }
}
