/*
 * Supplies the SQL for a reusable statement that removes one story's rows within one screenCatId;
 * callers bind storyId at 1 and screenCatId at 2.
 */
package app.bookmark.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByStoryStatement extends SharedSQLiteStatement {
	public BookmarkDeleteByStoryStatement(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM bookmark_feed WHERE storyId=? AND screenCatId =?";
	}
}
