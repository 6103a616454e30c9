/*
 * Binds an entity's values into Room's insert statement for rajya_data, position by position, in
 * the order that createQuery lists the columns. EntityInsertionAdapter calls createQuery for the
 * SQL and calls bind once for each entity inserted.
 */
package app.city;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity;

public final class RajyaDataInsertAdapter extends EntityInsertionAdapter {
    public RajyaDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        RajyaDataEntity entity = (RajyaDataEntity) obj;
        statement.bindLong(1, entity.rajyaId);
        String dispName = entity.dispName;
        // A null text value is bound as NULL because bindString does not accept null.
        if (dispName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dispName);
        }
        String engName = entity.engName;
        if (engName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, engName);
        }
        String iconUrl = entity.imgUrlSuffix;
        if (iconUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iconUrl);
        }
        statement.bindLong(5, entity.position);
        // Boolean values are stored as 1 or 0.
        statement.bindLong(6, entity.selected ? 1L : 0L);
        statement.bindLong(7, entity.isActive ? 1L : 0L);
        statement.bindLong(8, entity.priority);
        statement.bindLong(9, entity.rowId);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE replaces any existing row that conflicts on a unique key, and nullif turns a
        // bound autoId of 0 into NULL.
        return "INSERT OR REPLACE INTO `rajya_data` (`id`,`dispName`,`engName`,`iconUrl`,`section`,`selected`,`localSelect`,`cityCount`,`autoId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }
}
