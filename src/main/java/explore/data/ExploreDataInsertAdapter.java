/*
 * Builds and binds the INSERT statement Room uses to store ExploreDataEntity rows in explore_data,
 * replacing any existing row that conflicts on a key.
 */
package explore.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity;

public final class ExploreDataInsertAdapter extends EntityInsertionAdapter<ExploreDataEntity> {
    public ExploreDataInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns an autoId of 0 into NULL. An entity with autoId 0 inserts NULL, and one
        // with autoId 7 inserts 7.
        return "INSERT OR REPLACE INTO `explore_data` (`id`,`nameEn`,`displayName`,`meta`,`autoId`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ExploreDataEntity exploreDataEntity) {
        // Bind positions 1 to 5 follow the column list in createQuery. Null strings go through
        // bindNull, so each placeholder is always filled.
        supportSQLiteStatement.bindLong(1, exploreDataEntity.exploreId);
        if (exploreDataEntity.nameEn == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, exploreDataEntity.nameEn);
        }
        if (exploreDataEntity.displayName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, exploreDataEntity.displayName);
        }
        if (exploreDataEntity.imageUrl == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, exploreDataEntity.imageUrl);
        }
        supportSQLiteStatement.bindLong(5, exploreDataEntity.rowId);
    }
}
