/*
 * Shared statement that deletes every row of video_viewed; ClearViewedCallable acquires it, runs
 * it and releases it for reuse.
 */
package app.videofeed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearViewedStatement extends SharedSQLiteStatement {
  public ClearViewedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM video_viewed");
    return sb.toString();
  }
}
