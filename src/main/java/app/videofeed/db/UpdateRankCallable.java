/*
 * Sets rank to a fixed value for every video_feed_3 row whose storyId is in the given list, as a
 * single update inside one transaction.
 */
package app.videofeed.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class UpdateRankCallable implements Callable<Object> {
   public final VideoFeedDao3 database;
   public final List ids;
   public final int rank;

   public UpdateRankCallable(VideoFeedDao3 database, List ids) {
      this.database = database;
      this.ids = ids;
      // rank is always 2 and is not taken as a constructor argument.
      this.rank = 2;
   }

   @Override
   public final Object call() throws Exception {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("UPDATE video_feed_3 SET rank = ");
      builder.append("?");
      builder.append(" WHERE storyId IN (");
      // One placeholder is added per id. For ids [10, 11, 12] the SQL reads UPDATE video_feed_3
      // SET rank = ? WHERE storyId IN (?,?,?), with rank bound to index 1 and 10, 11, 12 bound to
      // 2, 3, 4.
      StringUtil.appendPlaceholders(builder, this.ids.size());
      builder.append(")");
      String sql = builder.toString();
      SupportSQLiteStatement statement = this.database.database.compileStatement(sql);
      statement.bindLong(1, (long)this.rank);
      int index = 2;
      Iterator iterator = this.ids.iterator();

      while(iterator.hasNext()) {
         Long id = (Long)iterator.next();
         if (id == null) {
            // A null id binds NULL, which never equals a storyId in an IN test, so it updates
            // nothing.
            statement.bindNull(index);
         } else {
            statement.bindLong(index, id);
         }

         ++index;
      }

      this.database.database.beginTransaction();

      Object result;
      try {
         statement.executeUpdateDelete();
         this.database.database.setTransactionSuccessful();
         result = kotlin.Unit.INSTANCE;
      } finally {
         this.database.database.endTransaction();
      }

      return result;
   }
}
