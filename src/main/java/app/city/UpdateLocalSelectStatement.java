/*
 * Holds the reusable statement that sets localSelect for one id, with the flag bound at position 1
 * and the id at position 2.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLocalSelectStatement extends SharedSQLiteStatement {
    public UpdateLocalSelectStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE rajya_data SET localSelect=? WHERE id = ?";
    }
}
