/*
 * Supplies the shared statement that removes every questionnaire row; DeleteQuestionsCallable
 * acquires it, runs it in a transaction, then releases it.
 */
package app.data.feedback;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQuestionsStatement extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM questionnaire";
   }

   public DeleteQuestionsStatement(RoomDatabase database) {
      super(database);
   }
}
