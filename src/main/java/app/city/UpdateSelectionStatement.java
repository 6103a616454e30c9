/*
 * Holds the reusable statement that sets localSelect and selected for one id, binding positions 1,
 * 2 and 3 in that order.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSelectionStatement extends SharedSQLiteStatement {
    public UpdateSelectionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE rajya_data SET localSelect=?, selected=? WHERE id = ?";
    }
}
