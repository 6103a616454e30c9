/*
 * Holds the reusable statement that sets selected and localSelect to 0 on every row of rajya_data;
 * it has no bound arguments.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RajyaClearSelectionStatement extends SharedSQLiteStatement {
    public RajyaClearSelectionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE rajya_data SET selected=0, localSelect=0";
    }
}
