/*
 * Holds the reusable DELETE-by-widgetId SQL. DeleteByWidgetIdCallable acquires it, binds the
 * widget id at index 1, executes it and releases it.
 */
package app.imagestory.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByWidgetIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM image_story_entity WHERE widgetId=?";
    }

    public DeleteByWidgetIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
