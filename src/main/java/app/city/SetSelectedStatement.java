/*
 * Shared UPDATE of only the selected flag for one row: placeholder 1 takes 1 or 0, and placeholder
 * 2 takes the id.
 */
package app.city;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetSelectedStatement extends SharedSQLiteStatement {
      public SetSelectedStatement(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE city_data_v2 SET selected=? WHERE id = ?";
        return _query;
      }
    }
