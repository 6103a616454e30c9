/*
 * Binds a feed-info entity to an insert that skips rows clashing with an existing key instead of
 * failing; InsertFeedInfoCallable uses it through the DAO.
 */
package nextarticle;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity;

public final class FeedInfoInsertAdapter extends EntityInsertionAdapter<NextArticleFeedInfoEntity> {
  public FeedInfoInsertAdapter(@NonNull RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif turns a rowId of 0 into NULL for the id column, so an entity that has not been saved
    // yet never inserts the literal id 0.
    return "INSERT OR IGNORE INTO `next_article_feed_info` (`storyId`,`screenCatId`,`nextArticleId`,`nextArticleCategory`,`isShowLocalCatLink`,`lastFetchedTimestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final NextArticleFeedInfoEntity entity) {
    statement.bindLong(1, entity.storyId);
    statement.bindLong(2, entity.screenCatId);
    statement.bindLong(3, entity.nextArticleId);
    if (entity.nextArticleCategory == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.nextArticleCategory);
    }
    final int _tmp;
    // Booleans are stored as 1 or 0.
    _tmp = entity.isShowLocalCatLink ? 1 : 0;
    statement.bindLong(5, _tmp);
    statement.bindLong(6, entity.lastFetchedTimestamp);
    // The rowId bound at index 7 is the value that the nullif in the query compares with 0.
    statement.bindLong(7, entity.rowId);
  }
}
