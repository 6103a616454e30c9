/*
 * Shared UPDATE statement for one story's bookmark columns; BookmarkUpdateCall binds its four
 * placeholders in order as bookmark, click time, story id and click time again.
 */
package activities;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkUpdateStatement extends SharedSQLiteStatement {
    public BookmarkUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE activities_counts SET bookmark= ?, bookmarkClickTime = ? WHERE storyId = ? AND bookmarkClickTime <= ? ";
    }
}
