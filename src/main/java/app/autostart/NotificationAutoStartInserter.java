/*
 * Room insertion adapter that writes NotificationAutoStartEntity rows with an INSERT OR REPLACE
 * statement. createQuery supplies the SQL and bind fills its four placeholders from each entity.
 * An insert whose key conflicts with an existing row therefore replaces that row instead of
 * failing.
 */
package app.autostart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity;

public final class NotificationAutoStartInserter extends EntityInsertionAdapter<NotificationAutoStartEntity> {
    public NotificationAutoStartInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, NotificationAutoStartEntity notificationAutoStartEntity) {
        // Placeholder numbers follow the column list in createQuery: 1 brandName, 2 title, 3 msg
        // from message, 4 imgUrl from imageUrl. Reordering either side without the other stores
        // values in the wrong columns. Each null field is bound as SQL NULL rather than passed to
        // bindString.
        if (notificationAutoStartEntity.brandName == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, notificationAutoStartEntity.brandName);
        }
        if (notificationAutoStartEntity.title == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, notificationAutoStartEntity.title);
        }
        if (notificationAutoStartEntity.msg == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, notificationAutoStartEntity.msg);
        }
        if (notificationAutoStartEntity.imgUrl == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, notificationAutoStartEntity.imgUrl);
        }
    }

    @Override
    // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationAutoStartEntity` (`brandName`,`title`,`msg`,`imgUrl`) VALUES (?,?,?,?)";
    }
}
