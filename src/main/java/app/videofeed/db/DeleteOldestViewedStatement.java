/*
 * Shared delete that removes the rows with the smallest createAt values, up to the bound limit.
 * Any row that shares a createAt with a selected row is deleted too, so more rows than the limit
 * can go.
 */
package app.videofeed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldestViewedStatement extends SharedSQLiteStatement {
  public DeleteOldestViewedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM video_viewed WHERE createAt IN ( ");
    sb.append(" SELECT createAt  ");
    sb.append(" FROM video_viewed  ");
    sb.append(" ORDER BY createAt ASC  ");
    sb.append(" LIMIT ? )");
    return sb.toString();
  }
}
