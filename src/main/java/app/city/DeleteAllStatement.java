/*
 * Shared DELETE with no WHERE, so running it removes every row in city_data_v2; it takes no
 * parameters.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
      public DeleteAllStatement(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM city_data_v2";
        return _query;
      }
    }
