/*
 * Shared UPDATE that sets selected to 0 on every city_data_v2 row and leaves localSelect
 * untouched; it takes no parameters.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearSelectedStatement extends SharedSQLiteStatement {
      public ClearSelectedStatement(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE city_data_v2 SET selected= 0";
        return _query;
      }
    }
