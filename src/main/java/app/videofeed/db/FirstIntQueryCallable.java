/*
 * Runs a query once and returns the first column of its first row as an Integer. It returns null
 * when there are no rows or that value is NULL.
 */
package app.videofeed.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallable implements Callable<Integer> {
   public final VideoFeedDao database;
   public final RoomSQLiteQuery query;

   public FirstIntQueryCallable(VideoFeedDao database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }

   @Override
   public final Integer call() throws Exception {
      // maybeCopy is false, so the live cursor is read directly, and no cancellation signal is
      // passed.
      Cursor cursor = DBUtil.query(this.database.database, this.query, false, (CancellationSignal)null);

      Integer result;
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getInt(0);
         } else {
            result = null;
         }

         return result;
      } finally {
         cursor.close();
         // The query goes back to Room's pool after one run, so this instance must not be called
         // twice.
         this.query.release();
      }
   }
}
