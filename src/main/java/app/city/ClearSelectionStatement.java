/*
 * Shared UPDATE that sets selected and localSelect to 0 on every row of city_data_v2; it has no
 * WHERE and nothing to bind.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearSelectionStatement extends SharedSQLiteStatement {
      public ClearSelectionStatement(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE city_data_v2 SET selected=0, localSelect=0";
        return _query;
      }
    }
