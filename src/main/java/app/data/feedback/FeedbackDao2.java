/*
 * Stores and reads per-content feedback rows in content_feedback through Room, running each
 * operation as a suspending call via CoroutinesRoom.execute. Writes go through
 * FeedbackInsertAdapter inside an explicit transaction; reads build a FeedbackEntity from the
 * first matching row. Both methods return Room's coroutine result rather than the value itself,
 * and nothing is held beyond the database and the adapter set up in the constructor.
 */
package app.data.feedback;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FeedbackDao2 extends FeedbackDao {
   public final RoomDatabase database;
   /**
    * Built once from the same database, so every insert on this DAO goes through one adapter.
    */
   public final FeedbackInsertAdapter insertAdapter;

   public FeedbackDao2(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new FeedbackInsertAdapter(database);
   }

   @Override
   public final Object insertFeedback(FeedbackEntity feedback, Continuation<? super Unit> continuation) {
      // The true argument asks Room to run the callable as a transactional write.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            FeedbackDao2.this.database.beginTransaction();
            try {
               FeedbackDao2.this.insertAdapter.insert(feedback);
               FeedbackDao2.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // Runs even when insert throws; if setTransactionSuccessful was not reached, the
               // insert is rolled back.
               FeedbackDao2.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public final Object getFeedback(long contentId, Continuation<? super FeedbackEntity> continuation) {
      // Acquired and bound before the callable runs, and released inside it, so each call needs
      // its own statement.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM content_feedback WHERE contentId=?", 1);
      statement.bindLong(1, contentId);
      return CoroutinesRoom.execute(this.database, false, new Callable() {
         @Override
         public final Object call() throws Exception {
            RoomDatabase db = FeedbackDao2.this.database;
            FeedbackEntity entity = null;
            // Indexes are looked up by name, so a missing column throws instead of reading the
            // wrong field.
            Cursor cursor = DBUtil.query(db, statement, false, null);
            try {
               int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
               int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
               int responseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               // Only the first row is read; when nothing matches contentId the result is null.
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(contentIdIndex);
                  String contentType = cursor.getString(contentTypeIndex);
                  String response = cursor.getString(responseIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  // Arguments follow the column order: row (5, "video", "yes", 1000) becomes
                  // FeedbackEntity(5, "video", "yes", 1000).
                  entity = new FeedbackEntity(id, contentType, response, timestamp);
               }
            } finally {
               // Closes the cursor and returns the statement to Room's pool even if reading a
               // column fails.
               cursor.close();
               statement.release();
            }
            return entity;
         }
      }, continuation);
   }
}
