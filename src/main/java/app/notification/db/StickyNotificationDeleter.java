/*
 * A shared statement that deletes every row of sticky_notification_info. Room's
 * SharedSQLiteStatement compiles it once and lends the same compiled statement out through acquire
 * and release.
 */
package app.notification.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StickyNotificationDeleter extends SharedSQLiteStatement {
    public StickyNotificationDeleter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE from sticky_notification_info";
    }
}
