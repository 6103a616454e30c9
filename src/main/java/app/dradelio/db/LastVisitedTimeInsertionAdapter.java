/*
 * Binds a FeedCategoryLastVisitedTimeEntity into an insert-or-replace statement for
 * category_last_visited_time. catId, lastVisitTime and lastFetchSuccessTime go to placeholders 1
 * to 3.
 */
package app.dradelio.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity;

public final class LastVisitedTimeInsertionAdapter extends EntityInsertionAdapter<FeedCategoryLastVisitedTimeEntity> {
    public LastVisitedTimeInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // On a conflict with a unique key, OR REPLACE deletes the old row first. Both time columns
        // then take the entity's values, including any 0 it carries.
        return "INSERT OR REPLACE INTO `category_last_visited_time` (`catId`,`lastVisitTime`,`lastFetchSuccessTime`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FeedCategoryLastVisitedTimeEntity feedCategoryLastVisitedTimeEntity) {
        FeedCategoryLastVisitedTimeEntity feedCategoryLastVisitedTimeEntity2 = feedCategoryLastVisitedTimeEntity;
        supportSQLiteStatement.bindLong(1, feedCategoryLastVisitedTimeEntity2.catId);
        supportSQLiteStatement.bindLong(2, feedCategoryLastVisitedTimeEntity2.lastVisitTime);
        supportSQLiteStatement.bindLong(3, feedCategoryLastVisitedTimeEntity2.lastFetchSuccessTime);
    }
}
