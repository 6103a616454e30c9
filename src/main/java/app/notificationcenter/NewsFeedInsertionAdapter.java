/*
 * Maps a NewsFeedNotificationEntity onto the eight positional parameters of an upsert into
 * notification_center_news; Room calls bind once per entity, with indexes starting at 1 in the
 * column order of the SQL.
 */
package app.notificationcenter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity;

public final class NewsFeedInsertionAdapter extends EntityInsertionAdapter {
   public NewsFeedInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE overwrites any row that hits a uniqueness conflict; nullif turns an autoId of 0
      // into NULL, so an entity that has never been stored inserts NULL there instead of 0.
      return "INSERT OR REPLACE INTO `notification_center_news` (`ntid`,`description`,`imageUrl`,`landingLink`,`sentTime`,`notifType`,`selected`,`autoId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      NewsFeedNotificationEntity entity = (NewsFeedNotificationEntity)item;
      String value = entity.ntid;
      // Each nullable string field is bound as SQL NULL when absent, which keeps the positions
      // aligned with the SQL.
      if (value == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.ntid);
      }

      value = entity.description;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.description);
      }

      value = entity.imageUrl;
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.imageUrl);
      }

      value = entity.landingLink;
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.landingLink);
      }

      statement.bindLong(5, entity.sentTime);
      value = entity.notifType;
      if (value == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.notifType);
      }

      // The boolean is stored as 1 or 0, matching the non-zero test used when the rows are read
      // back.
      int selected;
      if (entity.selected) {
         selected = 1;
      } else {
         selected = 0;
      }

      statement.bindLong(7, (long)selected);
      // Bound as-is; the SQL nullif then decides whether 0 becomes NULL.
      statement.bindLong(8, entity.autoId);
   }
}
