/*
 * Binds an ActivitiesCountsEntity to Room's insertion statement for activities_counts;
 * InsertOneCall and InsertListCall use it through the DAO.
 */
package activities;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

public final class InsertAdapter extends EntityInsertionAdapter<ActivitiesCountsEntity> {
    public InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes an insert that conflicts on a unique key overwrite the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `activities_counts` (`storyId`,`bookmark`,`bookmarkClickTime`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ActivitiesCountsEntity value) {
        statement.bindLong(1, value.storyId);
        // The boolean is stored as 1 or 0, matching the read side, which treats nonzero as true.
        statement.bindLong(2, value.bookmark ? 1 : 0);
        statement.bindLong(3, value.bookmarkClickTime);
    }
}
