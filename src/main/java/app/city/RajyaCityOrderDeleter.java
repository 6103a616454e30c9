/*
 * Shared Room statement that clears every row of rajya_city_order; callers acquire it, execute it,
 * and release it afterwards.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RajyaCityOrderDeleter extends SharedSQLiteStatement {
    public RajyaCityOrderDeleter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM rajya_city_order";
    }
}
