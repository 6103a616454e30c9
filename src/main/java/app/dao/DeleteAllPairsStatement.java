/*
 * Holds the reusable Room statement that empties the StringKeyValuePair table. It takes no
 * arguments, and on an empty table it does nothing.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPairsStatement extends SharedSQLiteStatement {
	public DeleteAllPairsStatement(RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		return "DELETE FROM StringKeyValuePair";
	}
}
