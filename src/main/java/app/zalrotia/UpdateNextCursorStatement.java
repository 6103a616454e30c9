/*
 * Defines a reusable Room statement that sets nextCursor and isEndReached on the cursor_info row
 * with a given feedId.
 */
package app.zalrotia;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateNextCursorStatement extends SharedSQLiteStatement {
    public UpdateNextCursorStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE cursor_info SET nextCursor=?, isEndReached=? WHERE feedId = ?";
    }
}
