/*
 * Holds the reusable Room statement that removes rows whose key equals the single bound argument.
 * A key with no matching row deletes nothing.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePairByKeyStatement extends SharedSQLiteStatement {
	public DeletePairByKeyStatement(RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		return "DELETE FROM StringKeyValuePair WHERE `key` = ?";
	}
}
