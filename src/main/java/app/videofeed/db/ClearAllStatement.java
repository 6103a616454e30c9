/*
 * Shared statement that deletes every row of video_feed_3; deleteAllFeedItems acquires it, runs it
 * and releases it.
 */
package app.videofeed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAllStatement extends SharedSQLiteStatement {
  public ClearAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM video_feed_3");
    return sb.toString();
  }
}
