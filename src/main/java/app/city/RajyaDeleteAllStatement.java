/*
 * Holds the reusable statement that deletes every row of rajya_data; it takes no arguments.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RajyaDeleteAllStatement extends SharedSQLiteStatement {
    public RajyaDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rajya_data";
    }
}
