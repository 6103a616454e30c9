/*
 * Insertion adapter for video_base_story that binds only baseStoryId. With OR IGNORE, inserting an
 * id already present leaves the table unchanged and makes insertAndReturnId yield -1.
 */
package app.videofeed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity;

public final class BaseStoryInsertAdapter extends EntityInsertionAdapter {
   public BaseStoryInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      // baseStoryId is a primitive, so no null branch is needed.
      statement.bindLong(1, ((VideoBaseStoryFetchedEntity) item).baseStoryId);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `video_base_story` (`baseStoryId`) VALUES (?)";
   }
}
