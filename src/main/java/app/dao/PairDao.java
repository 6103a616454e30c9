/*
 * Builds the insert and delete statements for the StringKeyValuePair table against the given Room
 * database.
 */
package app.dao;

import androidx.room.RoomDatabase;

public final class PairDao implements AppDao {
	public PairDao(RoomDatabase __db) {
		super();
		new InsertPairAdapter(__db);
		new DeletePairByKeyStatement(__db);
		new DeleteAllPairsStatement(__db);
	}
}
