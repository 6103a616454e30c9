/*
 * Binds one BookmarkFeedWithScreenInfo to a seven-column INSERT OR REPLACE into bookmark_feed, so
 * an entity that clashes on a constraint replaces the stored row. EntityInsertionAdapter prepares
 * the statement once from createQuery and calls bind for each entity before running it, so bind
 * indices must follow the column order in that SQL.
 */
package app.bookmark.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo;

public final class BookmarkFeedInsertOrReplaceAdapter extends EntityInsertionAdapter {
    public BookmarkFeedInsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BookmarkFeedWithScreenInfo bookmark = (BookmarkFeedWithScreenInfo) entity;
        // storyId is a boxed Long; the null check avoids an unboxing failure in bindLong and
        // stores SQL NULL instead.
        if (bookmark.storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, bookmark.storyId);
        }
        // feedId, screenCatId and rowId are bound as plain longs with no null branch, unlike the
        // four nullable columns.
        statement.bindLong(2, bookmark.id);
        statement.bindLong(3, bookmark.screenCatId);
        if (bookmark.type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, bookmark.type);
        }

        if (bookmark.templateID == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, bookmark.templateID);
        }

        if (bookmark.data == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, bookmark.data);
        }

        statement.bindLong(7, bookmark.rowId);

    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL in the autoId column, while any other value,
        // for example 12, is written as 12.
        return "INSERT OR REPLACE INTO `bookmark_feed` (`storyId`,`id`,`screenCatId`,`type`,`templateID`,`data`,`autoId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }
}
