/*
 * Holds the shared statement that empties categories_preference; callers acquire it, run it and
 * hand it back with release.
 */
package app.cysatra.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
      public DeleteAllStatement(RoomDatabase database) {
        super(database);

      }

      @Override
      public String createQuery() {
        return "DELETE FROM categories_preference";

      }
    }
