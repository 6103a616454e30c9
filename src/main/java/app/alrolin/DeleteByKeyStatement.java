/*
 * Supplies the single DELETE-by-key SQL that Room compiles once and hands out for reuse through
 * acquire and release.
 */
package app.alrolin;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByKeyStatement extends SharedSQLiteStatement {

  public DeleteByKeyStatement(RoomDatabase database) {

    super(database);
  }

  @Override
  public final String createQuery() {

    return "DELETE FROM webkeyvaluepair WHERE `key` = ?";
  }
}
