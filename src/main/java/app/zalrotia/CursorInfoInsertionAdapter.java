/*
 * Builds and binds the INSERT OR REPLACE statement Room uses to write a CursorInfoEntity into
 * cursor_info. Null cursors are bound as SQL NULL, and the two flags are bound as 1 or 0.
 */
package app.zalrotia;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity;

public final class CursorInfoInsertionAdapter extends EntityInsertionAdapter<CursorInfoEntity> {
    public CursorInfoInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Because of OR REPLACE, a row with an existing feedId replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `cursor_info` (`feedId`,`previousCursor`,`nextCursor`,`isEndReached`,`isStartReached`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CursorInfoEntity entity) {
        // Bind indexes 1 to 5 follow the column order listed in the query.
        statement.bindLong(1, entity.feedId);
        if (entity.previousCursor == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.previousCursor);
        }
        if (entity.nextCursor == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.nextCursor);
        }
        statement.bindLong(4, entity.isEndReached ? 1 : 0);
        statement.bindLong(5, entity.isStartReached ? 1 : 0);
    }
}
