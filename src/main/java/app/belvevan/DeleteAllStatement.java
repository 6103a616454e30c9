/*
 * Shared Room statement that deletes every row of city_edition; callers acquire it, execute it,
 * then release it for reuse.
 */
package app.belvevan;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM city_edition";
    }

    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
