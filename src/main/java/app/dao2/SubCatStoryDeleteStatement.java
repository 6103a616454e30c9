/*
 * The reusable DELETE that removes every sub_cat_story_entity row with one catId, which is bound
 * at parameter 1.
 */
package app.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SubCatStoryDeleteStatement extends SharedSQLiteStatement {
    public SubCatStoryDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sub_cat_story_entity where catId=?";
    }
}
