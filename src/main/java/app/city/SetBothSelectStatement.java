/*
 * Shared UPDATE of both flags for one row: placeholder 1 sets localSelect, placeholder 2 sets
 * selected, and placeholder 3 is the matched id.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetBothSelectStatement extends SharedSQLiteStatement {
      public SetBothSelectStatement(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE city_data_v2 SET localSelect=?, selected=? WHERE id = ?";
        return _query;
      }
    }
