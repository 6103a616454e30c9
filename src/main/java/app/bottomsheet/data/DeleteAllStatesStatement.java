/*
 * Holds the shared SQL statement that deletes every row of bottom_sheet_state, the query that
 * BottomSheetDao.deleteAllBottomSheetStates declares.
 */
package app.bottomsheet.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatesStatement extends SharedSQLiteStatement {
    public DeleteAllStatesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM bottom_sheet_state";
    }
}
