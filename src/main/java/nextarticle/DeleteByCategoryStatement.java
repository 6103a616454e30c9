/*
 * Holds the reusable delete for all feed-info rows of one screen category; the caller binds the
 * category id at index 1.
 */
package nextarticle;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByCategoryStatement extends SharedSQLiteStatement {
  public DeleteByCategoryStatement(@NonNull RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM next_article_feed_info WHERE screenCatId =?";
    return _query;
  }
}
