/*
 * Reusable compiled statement that deletes every widget_info row; DeleteAllCallable acquires and
 * releases it around each run.
 */
package app.widget.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetInfoDeleteStatement extends SharedSQLiteStatement {
    public WidgetInfoDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM widget_info";
    }
}
