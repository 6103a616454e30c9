/*
 * Keeps dismissed banner ids in the dismissedBanners table and exposes suspend writes plus an
 * observable read. Each write passes a callable or lambda to CoroutinesRoom.execute or
 * withTransaction. Those helpers read back the public database, insertAdapter and
 * deleteAllStatement fields, so all three are set in the constructor before any call can run. The
 * read binds its query once and wraps it in a Flow that re-runs the query whenever the table
 * changes.
 */
package app.banner.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class DismissedBannerDao implements BannerStatusDao {
   public final RoomDatabase database;
   public final DismissedBannerInsertAdapter insertAdapter;
   public final DismissedBannerDeleteAllStatement deleteAllStatement;

   public DismissedBannerDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new DismissedBannerInsertAdapter(database);
      this.deleteAllStatement = new DismissedBannerDeleteAllStatement(database);
   }

   @Override
   public final Object clearAndInsertBannerStatus(String id, boolean clear, Continuation<? super Unit> continuation) {
      // Runs the interface's default clear-and-insert body inside one suspending transaction, so
      // its steps commit or roll back together.
      return RoomDatabaseKt.withTransaction(this.database, new DismissedBannerTransactionLambda(this, id, clear), continuation);
   }

   @Override
   public final Object deleteAllDismissedBanners(Continuation<? super Unit> continuation) {
      // Passing true sends the delete through Room's transaction path; the callable resumes with
      // Unit once every row is gone.
      return CoroutinesRoom.execute(this.database, true, new DeleteAllBannersCallable(this), continuation);
   }

   @Override
   public final Flow<DismissedBannerEntity> getDismissedBanner(String id) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dismissedBanners WHERE id=?", 1);
      // A null id binds SQL NULL, and since id=NULL never matches, the flow then only emits null.
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      // Listing dismissedBanners makes Room re-run the callable and emit again after any write to
      // that table, not only after writes to this id.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"dismissedBanners"}, new Callable<DismissedBannerEntity>() {
         @Override
         public final DismissedBannerEntity call() throws Exception {
            DismissedBannerEntity entity = null;
            Cursor cursor = DBUtil.query(DismissedBannerDao.this.database, query, false, null);
            try {
               int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               // Only the first row is read, and with no match the flow emits null instead of
               // failing.
               if (cursor.moveToFirst()) {
                  entity = new DismissedBannerEntity(cursor.getString(idColumn));
               }
            } finally {
               cursor.close();
            }
            return entity;
         }

         // The query is released once the flow's callable is collected.
         @Override
         public final void finalize() {
            query.release();
         }
      });
   }

   @Override
   public final Object insertDismissedBanner(DismissedBannerEntity entity, Continuation continuation) {
      // Resumes with the row id from insertAndReturnId; because the statement is OR REPLACE,
      // dismissing the same id twice keeps a single row.
      return CoroutinesRoom.execute(this.database, true, new InsertDismissedBannerCallable(this, entity), continuation);
   }
}
