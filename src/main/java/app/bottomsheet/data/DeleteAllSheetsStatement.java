/*
 * Holds the shared SQL statement that deletes every row of app_open_bottom_sheet. It has no WHERE
 * clause and names only that table.
 */
package app.bottomsheet.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSheetsStatement extends SharedSQLiteStatement {
    public DeleteAllSheetsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM app_open_bottom_sheet";
    }
}
