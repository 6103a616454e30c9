/*
 * Implements the bookmark feed DAO over Room. Deletes and inserts are Callables passed to
 * CoroutinesRoom.execute, each opening its own transaction, and the paged read returns a factory
 * over a query built fresh for each call. The shared statements made in the constructor are
 * acquired and released by every write, so one compiled statement serves repeated calls. Inserts
 * go through the insert-or-ignore adapter, and every statement works on the bookmark_feed table.
 */
package app.bookmark.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BookmarkFeedDaoImpl extends BookmarkDao {
   public final BookmarkDeleteAllStatement deleteAllStatement;

   public final BookmarkFeedInsertOrIgnoreAdapter insertOrIgnoreAdapter;

   public final BookmarkDeleteByStoryStatement deleteByStoryStatement;

   public final BookmarkDeleteByCategoryStatement deleteByCategoryStatement;
    public final RoomDatabase database;

    /**
     * Every adapter and statement gets the same database that the callables begin and end
     * transactions on.
     */
    public BookmarkFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        new BookmarkFeedInsertOrReplaceAdapter(database);
        this.insertOrIgnoreAdapter = new BookmarkFeedInsertOrIgnoreAdapter(database);
        this.deleteByCategoryStatement = new BookmarkDeleteByCategoryStatement(database);
        this.deleteByStoryStatement = new BookmarkDeleteByStoryStatement(database);
        this.deleteAllStatement = new BookmarkDeleteAllStatement(database);
    }

   @Override
   public final Object deleteAll(Continuation continuation) {
      // The true flag marks the work as a write, so Room runs it on its transaction dispatcher
      // rather than the query one.
      return CoroutinesRoom.execute(this.database, true, new BookmarkClearCallable(this), continuation);
   }

   @Override
   public final Object deleteByScreenCatId(final long categoryId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            // Same order as the other deletes: acquire, bind, transaction, then release in
            // finally, so a failed delete still frees the shared statement.
            SupportSQLiteStatement statement = BookmarkFeedDaoImpl.this.deleteByCategoryStatement.acquire();
            statement.bindLong(1, categoryId);
            BookmarkFeedDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               BookmarkFeedDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               BookmarkFeedDaoImpl.this.database.endTransaction();
               BookmarkFeedDaoImpl.this.deleteByCategoryStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
      }, continuation);
   }

   @Override
   public final Object deleteByStoryId(long storyId, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new BookmarkDeleteByStoryCallable(this, storyId), continuation);
   }

   @Override
   public final BookmarkFeedDataSourceFactory getFeedByCategory(ArrayList types) {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("SELECT ");
      builder.append("F.*");
      builder.append(" FROM bookmark_feed AS F WHERE screenCatId =");
      builder.append("?");
      builder.append(" AND type IN (");
      int size = types.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(") ORDER BY F.autoId ASC");
      // The query is sized for size + 1 arguments, the extra slot holding screenCatId.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
      // screenCatId under which the bookmark feed rows are stored
      query.bindLong(1, -3L);
      Iterator<String> iterator = types.iterator();

      // Type bindings start at index 2 because index 1 holds screenCatId; a null entry binds SQL
      // NULL, which an IN test never matches.
      for(int index = 2; iterator.hasNext(); ++index) {
         String type = iterator.next();
         if (type == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, type);
         }
      }

      // The query is kept by the factory rather than released here, because every data source it
      // creates reuses it.
      return new BookmarkFeedDataSourceFactory(this, query);
   }

   @Override
   public final Object insertAll(final List<BookmarkFeedWithScreenInfo> bookmarkList, Continuation<? super List<Long>> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
             BookmarkFeedDaoImpl.this.database.beginTransaction();

            List<Long> ids;
            try {
               ids = BookmarkFeedDaoImpl.this.insertOrIgnoreAdapter.insertAndReturnIdsList(bookmarkList);
               BookmarkFeedDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               // endTransaction commits only if setTransactionSuccessful ran, so an insert that
               // throws leaves no rows from the batch.
               BookmarkFeedDaoImpl.this.database.endTransaction();
            }

            return ids;
         }
      }, continuation);
   }
}
