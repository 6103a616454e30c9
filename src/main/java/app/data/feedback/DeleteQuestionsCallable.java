/*
 * Deletes every questionnaire row inside a transaction using the DAO's shared delete statement,
 * resolving to Unit.INSTANCE once committed.
 */
package app.data.feedback;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteQuestionsCallable implements Callable {
   public final QuestionDao dao;

   public DeleteQuestionsCallable(QuestionDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
      this.dao.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Released after endTransaction in finally, so the statement returns to the pool even
         // when the delete throws.
         this.dao.deleteAdapter.release(statement);
      }
   }
}
