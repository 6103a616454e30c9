/*
 * Defines a reusable Room statement that sets previousCursor on the cursor_info row matching a
 * feedId.
 */
package app.zalrotia;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePreviousCursorStatement extends SharedSQLiteStatement {
    public UpdatePreviousCursorStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE cursor_info SET previousCursor=? WHERE feedId = ?";
    }
}
