/*
 * Binds one NotificationCategory to the six placeholders of the insert statement that
 * EntityInsertionAdapter compiles from createQuery. Placeholder indices start at 1 and follow the
 * column list, so any change to the column order needs the same change to the bind calls.
 */
package app.notification.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory;

public final class NotificationCategoryInsertionAdapter extends EntityInsertionAdapter<NotificationCategory> {

    public NotificationCategoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row whose id already exists get overwritten.
        return "INSERT OR REPLACE INTO `NotificationCategory` (`id`,`name`,`engName`,`type`,`toggleStatus`,`modifiable`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, NotificationCategory value) {
        stmt.bindLong(1, value.id);
        // The nullable text columns are bound as SQL NULL when the field is null.
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        if (value.engName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.engName);
        }
        if (value.type == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.type);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; readers treat any non-zero value as true.
        _tmp = value.toggleStatus ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.modifiable ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
    }
}
