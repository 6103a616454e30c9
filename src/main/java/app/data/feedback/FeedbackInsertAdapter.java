/*
 * Binds a FeedbackEntity onto Room's INSERT OR REPLACE statement for content_feedback, so a row
 * that conflicts with an existing one replaces it instead of failing.
 */
package app.data.feedback;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity;

public final class FeedbackInsertAdapter extends EntityInsertionAdapter {
   public FeedbackInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `content_feedback` (`contentId`,`contentType`,`response`,`timestamp`) VALUES (?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      FeedbackEntity entity = (FeedbackEntity) value;
      // Positions 1 to 4 follow the column list in createQuery; the two strings may be null and
      // are then bound as SQL NULL, while the id and timestamp are primitive longs and are always
      // bound as numbers.
      statement.bindLong(1, entity.contentId);
      String contentType = entity.contentType;
      if (contentType == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, contentType);
      }

      String response = entity.response;
      if (response == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, response);
      }

      statement.bindLong(4, entity.timestamp);
   }
}
