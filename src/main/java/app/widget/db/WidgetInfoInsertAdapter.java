/*
 * Insert adapter that writes WidgetInfoEntity rows into widget_info, replacing any row that
 * clashes on a unique key. Bind positions 1 to 6 must follow the column order in createQuery.
 */
package app.widget.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetInfoInsertAdapter extends EntityInsertionAdapter<WidgetInfoEntity> {
    public WidgetInfoInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif turns an autoId of 0 into NULL so the table can assign a key; any nonzero autoId
        // is written as given.
        return "INSERT OR REPLACE INTO `widget_info` (`id`,`type`,`minAppVersion`,`data`,`meta`,`autoId`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WidgetInfoEntity entity) {
        // Null strings are bound as SQL NULL, because bindString cannot take null.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }
        if (entity.type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.type);
        }
        statement.bindLong(3, entity.minAppVersion);
        if (entity.data == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.data);
        }
        if (entity.meta == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.meta);
        }
        // A fresh entity with autoId 0 reaches the query as NULL through the nullif above.
        statement.bindLong(6, entity.autoId);
    }
}
