/*
 * Supplies the SQL that deletes every notification category row; SharedSQLiteStatement compiles it
 * and lets callers reuse it.
 */
package app.notification.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCategoriesStatement extends SharedSQLiteStatement {

    public DeleteAllCategoriesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE from notificationcategory";
    }
}
