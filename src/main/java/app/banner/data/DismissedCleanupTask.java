/*
 * Deletes every dismissedBanners row whose id is not in the given list, inside one transaction on
 * the DAO's database.
 */
package app.banner.data;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DismissedCleanupTask implements Callable {
   public final BannerDao_Impl dao;
   public final List ids;

   public DismissedCleanupTask(BannerDao_Impl dao, List ids) {
      this.dao = dao;
      this.ids = ids;
   }

   @Override
   public final Object call() throws Exception {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("DELETE FROM dismissedBanners WHERE id NOT IN (");
      // One placeholder per id, so the SQL text depends on the list size; for three ids it ends
      // with NOT IN (?,?,?).
      StringUtil.appendPlaceholders(builder, this.ids.size());
      String sql = builder.append(")").toString();
      // The statement is compiled anew on each call because its placeholder count varies, unlike
      // the shared statements used by the delete-all tasks.
      SupportSQLiteStatement statement = this.dao.database.compileStatement(sql);
      int index = 1;
      for (String id : (List<String>) this.ids) {
         if (id == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, id);
         }
         index++;
      }
      // The transaction begins after binding; if the delete throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls it back.
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
