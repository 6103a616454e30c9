/*
 * Shared UPDATE statement for one story's bookmark columns; BookmarkUpdateCall binds its three
 * placeholders in order as bookmark, click time and story id.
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
        return "UPDATE activities_counts SET bookmark= ? AND bookmarkClickTime <= ? WHERE storyId = ? ";
    }
}
