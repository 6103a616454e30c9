/*
 * Inserts the given questions in one transaction through the DAO's insert adapter and returns
 * their row ids in list order; if any insert throws, nothing is kept.
 */
package app.data.feedback;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertQuestionsCallable implements Callable {
   public final QuestionDao dao;
   public final List questions;

   public InsertQuestionsCallable(QuestionDao dao, List questions) {
      this.dao = dao;
      this.questions = questions;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();

      List<Long> ids;
      try {
         ids = this.dao.insertAdapter.insertAndReturnIdsList(this.questions);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      // Reached only after a committed transaction; a failure propagates from the try instead.
      return ids;
   }
}
