/*
 * Binds a DradeLioEntity into an insert-or-replace statement for feed_categories, one
 * placeholder per column in declaration order. Room compiles the statement from createQuery and
 * calls bind once for each entity inserted.
 */
package app.dradelio.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity;

public final class FeedCategoryInsertionAdapter extends EntityInsertionAdapter<DradeLioEntity> {
    public FeedCategoryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key before inserting. nullif(?, 0)
        // stores a rowId of 0 as NULL: rowId 0 gives NULL, while rowId 12 is stored as 12.
        return "INSERT OR REPLACE INTO `feed_categories` (`id`,`nameEn`,`displayName`,`imageUrl`,`meta`,`parent`,`group`,`rowIndex`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DradeLioEntity dradeLioEntity) {
        DradeLioEntity dradeLioEntity2 = dradeLioEntity;
        supportSQLiteStatement.bindLong(1, dradeLioEntity2.id);
        // Nullable strings must go through bindNull. Placeholder indexes 1 to 8 must stay in step
        // with the column list in createQuery, or values land in the wrong columns.
        if (dradeLioEntity2.nameEn == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, dradeLioEntity2.nameEn);
        }
        if (dradeLioEntity2.displayName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dradeLioEntity2.displayName);
        }
        if (dradeLioEntity2.imageUrl == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, dradeLioEntity2.imageUrl);
        }
        if (dradeLioEntity2.meta == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, dradeLioEntity2.meta);
        }
        if (dradeLioEntity2.parent == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, dradeLioEntity2.parent);
        }
        supportSQLiteStatement.bindLong(7, dradeLioEntity2.group);
        supportSQLiteStatement.bindLong(8, dradeLioEntity2.rowId);
    }
}
