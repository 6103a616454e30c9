/*
 * Deletes the bookmark rows of one story, limited to the fixed category id set in the constructor,
 * and returns how many rows were removed; the DAO's deleteByStoryId runs it through
 * CoroutinesRoom.
 */
package app.bookmark.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class BookmarkDeleteByStoryCallable implements Callable {
    public final BookmarkFeedDaoImpl dao;
    public final long storyId;
    public final long categoryId;

    public BookmarkDeleteByStoryCallable(BookmarkFeedDaoImpl dao, long storyId) {
        this.dao = dao;
        this.storyId = storyId;
        // screenCatId under which the bookmark feed rows are stored
        this.categoryId = -3L;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteByStoryStatement.acquire();
        // Indices follow the two placeholders of the shared statement, storyId=? then screenCatId
        // =?, so the binding order must match that SQL.
        statement.bindLong(1, storyId);
        statement.bindLong(2, this.categoryId);
        this.dao.database.beginTransaction();
        try {
            // The count is boxed because call returns Object; a story with no bookmarks gives 0,
            // not an error.
            Integer valueOf = statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByStoryStatement.release(statement);
        }
    }

}
