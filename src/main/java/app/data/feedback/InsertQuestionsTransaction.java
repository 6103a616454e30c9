/*
 * Adapts a DAO and question list into the one-argument block withTransaction runs: invoke receives
 * the continuation and hands all three to QuestionDao.replaceQuestionsInTransaction.
 */
package app.data.feedback;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class InsertQuestionsTransaction implements Function1 {
   public final QuestionDao dao;
   public final List questions;

   public InsertQuestionsTransaction(QuestionDao dao, List questions) {
      this.dao = dao;
      this.questions = questions;
   }

   @Override
   public final Object invoke(Object o) {
      Continuation continuation = (Continuation) o;
      return this.dao.replaceQuestionsInTransaction(this.questions, continuation);
   }
}
