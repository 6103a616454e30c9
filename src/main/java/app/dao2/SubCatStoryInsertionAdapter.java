/*
 * Binds one SubCatStoryEntity to the positional parameters of an INSERT OR REPLACE, so a row that
 * clashes on a unique key replaces the old row instead of failing.
 */
package app.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity;

public final class SubCatStoryInsertionAdapter extends EntityInsertionAdapter<SubCatStoryEntity> {
    public SubCatStoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes NULL when rowId is 0, so an entity with rowId 0 supplies no autoId
        // of its own. Any other value, such as 7, is written as given.
        return "INSERT OR REPLACE INTO `sub_cat_story_entity` (`storyId`,`catId`,`type`,`data`,`autoId`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SubCatStoryEntity entity) {
        // Each string field is bound as SQL NULL when it is null. Indexes 1 to 4 follow the column
        // order in createQuery.
        if (entity.storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.storyId);
        }
        if (entity.catId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.catId);
        }
        if (entity.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.type);
        }
        if (entity.data == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.data);
        }
        statement.bindLong(5, entity.rowId);
    }
}
