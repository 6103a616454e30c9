/*
 * Room data access for the notification center, built on two tables: notification_center_news
 * holds the notifications, and notification_read_story holds a per-notification selected flag.
 * Reads come back as a Flow that joins the two tables and emits again whenever either table
 * changes. Writes run as suspend calls through CoroutinesRoom.execute, which hands the work to the
 * helper callables and insertion adapters created once in the constructor and shared for the life
 * of the DAO. clearAndInsertNotificationNewsList wraps a combined operation in one Room
 * transaction.
 */
package app.notificationcenter;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity;
import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class NotificationCenterDao implements NewsFeedNotificationDao {
   public final RoomDatabase database;
   /**
    * Shared statement, reused across calls; DeleteAllCallable acquires it and must release it
    * again afterwards.
    */
   public final DeleteAllStatement deleteAllStatement;
   public final NewsFeedInsertionAdapter newsFeedInsertionAdapter;
   public final ReadStoryInsertionAdapter readStoryInsertionAdapter;

   public NotificationCenterDao(RoomDatabase database) {
      this.database = database;
      // The adapters and the statement are bound to this database, so every write goes through the
      // same RoomDatabase that the reads query.
      this.newsFeedInsertionAdapter = new NewsFeedInsertionAdapter(database);
      this.readStoryInsertionAdapter = new ReadStoryInsertionAdapter(database);
      this.deleteAllStatement = new DeleteAllStatement(database);
   }

   @Override
   public final Object clearAndInsertNotificationNewsList(final List<NewsFeedNotificationEntity> newsList, Continuation<? super Unit> continuation) {
      // Runs NewsFeedNotificationDaoDefaults.clearAndInsertDefaults against this DAO inside Room's
      // withTransaction, so whatever DAO calls that helper makes commit or roll back together.
      return RoomDatabaseKt.withTransaction(this.database, new Function1() {
         @Override
         public final Object invoke(Object transactionContinuation) {
            return NewsFeedNotificationDao.DefaultImpls.clearAndInsertNotificationNewsList(NotificationCenterDao.this, newsList, (Continuation)transactionContinuation);
         }
      }, continuation);
   }

   @Override
   public final Flow<List<NewsFeedNotificationEntity>> getNewsFeedNotifications() {
      // The LEFT JOIN keeps notifications that have no read-story row, giving them a NULL selected
      // column; rows come out in autoId order, so the oldest inserted row comes first.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT N.ntid, N.description, N.imageUrl, N.landingLink, N.sentTime, N.notifType, R.selected, N.autoId FROM notification_center_news AS N LEFT JOIN notification_read_story AS R ON N.ntid = R.notificationId ORDER BY N.autoId", 0);
      // Listing both tables means that marking a story read, not only changing the news list,
      // makes the flow run the query again and emit a fresh list.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"notification_center_news", "notification_read_story"}, new Callable() {
         @Override
         public final Object call() throws Exception {
            // No cancellation signal is passed, so a running query completes even if collection
            // stops.
            Cursor cursor = DBUtil.query(NotificationCenterDao.this.database, query, false, null);

            ArrayList list;
            try {
               int ntidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ntid");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
               int landingLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "landingLink");
               int sentTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentTime");
               int notifTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifType");
               int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
               int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
               // Sized to the row count up front, so an empty table gives an empty list, never
               // null.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String ntid = cursor.getString(ntidIndex);
                  String description = cursor.getString(descriptionIndex);
                  String imageUrl = cursor.getString(imageUrlIndex);
                  String landingLink = cursor.getString(landingLinkIndex);
                  long sentTime = cursor.getLong(sentTimeIndex);
                  String notifType = cursor.getString(notifTypeIndex);
                  // Any non-zero stored value counts as selected; a NULL from the join is read
                  // through getInt, which SQLite cursors return as 0.
                  boolean selected = cursor.getInt(selectedIndex) != 0;
                  NewsFeedNotificationEntity entity = new NewsFeedNotificationEntity(ntid, description, imageUrl, landingLink, sentTime, notifType, selected);
                  // autoId is not a constructor argument, so it is set on the entity after it is
                  // built.
                  entity.autoId = cursor.getLong(autoIdIndex);
                  list.add(entity);
               }
            } finally {
               // Closed in finally so that a missing column, which makes getColumnIndexOrThrow
               // throw, does not leak the cursor.
               cursor.close();
            }

            return list;
         }

         // Returns the pooled query once the flow's callable is collected
         @Override
         public final void finalize() {
            query.release();
         }
      });
   }

   @Override
   public final Object insertNotificationNewsList(List newsList, Continuation continuation) {
      // The true flag marks this as a transactional write; InsertNewsCallable also opens its own
      // explicit transaction.
      return CoroutinesRoom.execute(this.database, true, new InsertNewsCallable(this, newsList), continuation);
   }

   /**
    * Not an interface override; it is reached by callers holding a Continuation and
    * empties notification_center_news through DeleteAllCallable.
    */
   public final Object clearNewsFeed(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
   }

   @Override
   public final Object insertReadStory(final NotificationReadStoryEntity readStory, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            NotificationCenterDao.this.database.beginTransaction();

            Object result;
            try {
               // Because the adapter uses INSERT OR REPLACE, marking the same notificationId again
               // overwrites its selected flag rather than adding a row.
               NotificationCenterDao.this.readStoryInsertionAdapter.insert(readStory);
               NotificationCenterDao.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               NotificationCenterDao.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }
}
