/*
 * Holds the shared DELETE statement that empties explore_data. DeleteAllCallable acquires it, runs
 * it and releases it back for reuse.
 */
package explore.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExploreDataDeleteAdapter extends SharedSQLiteStatement {
    public ExploreDataDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM explore_data";
    }
}
