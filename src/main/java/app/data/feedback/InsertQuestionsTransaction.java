/*
 * Adapts a DAO and question list into the one-argument block withTransaction runs: invoke receives
 * the continuation and hands all three to QuestionnaireDao.replaceQuestionsInTransaction.
 */
package app.data.feedback;

import java.util.List;

import nv.d_2;

import vv.l_2;

public final class InsertQuestionsTransaction implements l_2 {
   public final QuestionDao dao;
   public final List questions;

   public InsertQuestionsTransaction(QuestionDao dao, List questions) {
      this.dao = dao;
      this.questions = questions;
   }

   @Override
   public final Object invoke(Object o) {
      d_2 continuation = (d_2) o;
      return QuestionnaireDao.replaceQuestionsInTransaction(this.dao, this.questions, continuation);
   }
}
