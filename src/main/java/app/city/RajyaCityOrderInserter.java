/*
 * Builds and binds Room's insert statement for RajyaCityOrderEntity rows in rajya_city_order;
 * RajyaCityOrderDao2 owns one instance and RajyaCityOrderInsertTask feeds it lists.
 */
package app.city;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity;

public final class RajyaCityOrderInserter extends EntityInsertionAdapter<RajyaCityOrderEntity> {
    public RajyaCityOrderInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * INSERT OR REPLACE means a row whose unique key clashes with an existing one replaces that
     * row rather than failing.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `rajya_city_order` (`id`,`section`,`displayName`,`autoId`) VALUES (?,?,?,nullif(?, 0))";
    }

    /**
     * Binds cityId to id and sortOrder to section; for example an entity with cityId 12 and
     * sortOrder 3 binds 12 and 3. A null displayName is bound as SQL NULL.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, RajyaCityOrderEntity rajyaCityOrderEntity) {
        RajyaCityOrderEntity rajyaCityOrderEntity2 = rajyaCityOrderEntity;
        supportSQLiteStatement.bindLong(1, rajyaCityOrderEntity2.cityId);
        supportSQLiteStatement.bindLong(2, rajyaCityOrderEntity2.sortOrder);
        String str = rajyaCityOrderEntity2.displayName;
        if (str == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str);
        }
        // 0 is turned into NULL by nullif, so SQLite generates the autoId
        supportSQLiteStatement.bindLong(4, 0L);
    }
}
