/*
 * Binds a QuestionEntity onto Room's INSERT OR REPLACE statement for questionnaire;
 * InsertQuestionsCallable applies it to every entity in a list.
 */
package app.data.feedback;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity;

public final class QuestionInsertAdapter extends EntityInsertionAdapter {
   public QuestionInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns a rowId of 0 into NULL, so an entity without an id never inserts id 0;
      // a nonzero rowId such as 12 is written as is and may replace the row holding that id.
      return "INSERT OR REPLACE INTO `questionnaire` (`qid`,`question`,`contentType`,`id`) VALUES (?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      QuestionEntity entity = (QuestionEntity) value;
      String qid = entity.qid;
      if (qid == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, qid);
      }

      String question = entity.question;
      if (question == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, question);
      }

      String contentType = entity.contentType;
      if (contentType == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, contentType);
      }

      // Bound last to fill the fourth placeholder, the one wrapped in nullif.
      statement.bindLong(4, entity.rowId);
   }
}
