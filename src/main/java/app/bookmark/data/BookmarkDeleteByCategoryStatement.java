/*
 * Supplies the SQL for a reusable statement that removes every bookmark_feed row with one
 * screenCatId, bound at index 1 by the DAO's deleteByScreenCatId.
 */
package app.bookmark.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByCategoryStatement extends SharedSQLiteStatement {
	public BookmarkDeleteByCategoryStatement(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM bookmark_feed WHERE screenCatId =?";
	}
}
