/*
 * Binds a NotificationReadStoryEntity into an upsert on notification_read_story, where INSERT OR
 * REPLACE lets the same notificationId be written again to update its selected flag.
 */
package app.notificationcenter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity;

public final class ReadStoryInsertionAdapter extends EntityInsertionAdapter {
   public ReadStoryInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `notification_read_story` (`notificationId`,`selected`) VALUES (?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      NotificationReadStoryEntity entity = (NotificationReadStoryEntity)item;
      String notificationId = entity.notificationId;
      // A null id is bound as SQL NULL rather than passed to bindString.
      if (notificationId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.notificationId);
      }

      // The selected flag is stored as 1 or 0, the same encoding the news adapter uses and the
      // join reads back.
      int selected;
      if (entity.selected) {
         selected = 1;
      } else {
         selected = 0;
      }

      statement.bindLong(2, (long)selected);
   }
}
