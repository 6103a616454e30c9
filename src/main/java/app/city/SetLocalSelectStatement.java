/*
 * Shared UPDATE of localSelect for one row: placeholder 1 takes the flag as 1 or 0, and
 * placeholder 2 takes the city id.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetLocalSelectStatement extends SharedSQLiteStatement {
      public SetLocalSelectStatement(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE city_data_v2 SET localSelect=? WHERE id = ?";
        return _query;
      }
    }
