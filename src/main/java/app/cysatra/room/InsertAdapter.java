/*
 * Binds a CysaTraDataEntity to Room's insert statement for categories_preference, replacing
 * any row the insert conflicts with.
 */
package app.cysatra.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity;

public final class InsertAdapter extends EntityInsertionAdapter<CysaTraDataEntity> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL when rowId is 0 and stores the value itself otherwise, so 0
        // becomes NULL while 5 is stored as 5.
        return "INSERT OR REPLACE INTO `categories_preference` (`id`,`dispName`,`engName`,`imageUrl`,`selected`,`rowIndex`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CysaTraDataEntity entity) {
        // Indexes 1 to 6 follow the column list in createQuery. A null string field is bound as
        // NULL instead of calling bindString.
        statement.bindLong(1, entity.categoryId);
        if (entity.displayName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.displayName);
        }
        if (entity.englishName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.englishName);
        }
        if (entity.imageUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.imageUrl);
        }
        // selected is stored as 1 or 0, which matches the nonzero test used when rows are read
        // back.
        final int _tmp = entity.selected ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.rowId);
    }
}
