/*
 * The reusable DELETE that removes every series_widget_entity row with one widgetId, which is
 * bound at parameter 1.
 */
package app.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EvtaNexDeleteStatement extends SharedSQLiteStatement {
    public EvtaNexDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM series_widget_entity where widgetId=?";
    }
}
