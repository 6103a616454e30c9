/*
 * Room access to the questionnaire table: bulk insert returning row ids, deletion of every row, an
 * atomic replace, and lookup by content type. The writes are delegated to helper callables and a
 * transaction block that read this object's database, insertAdapter and deleteAdapter fields
 * directly, so all three are set in the constructor before any call. Each method returns the
 * suspending result from Room's coroutine helpers.
 */
package app.data.feedback;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class QuestionDao extends QuestionnaireDao {
   public final RoomDatabase database;
   public final QuestionInsertAdapter insertAdapter;
   /**
    * DeleteQuestionsCallable acquires and releases this shared statement for each call.
    */
   public final DeleteQuestionsStatement deleteAdapter;

   @Override
   public final Object replaceQuestions(List questions, Continuation continuation) {
      // withTransaction runs replaceQuestionsInTransaction as one unit, so either all of its
      // writes commit or none do.
      return RoomDatabaseKt.withTransaction(this.database, new InsertQuestionsTransaction(this, questions), continuation);
   }

   /**
    * The base class's replaceQuestions body, which InsertQuestionsTransaction runs inside the
    * transaction.
    */
   public final Object replaceQuestionsInTransaction(List questions, Continuation continuation) {
      return super.replaceQuestions(questions, continuation);
   }

   public QuestionDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new QuestionInsertAdapter(database);
      this.deleteAdapter = new DeleteQuestionsStatement(database);
   }

   @Override
   public final Object insertQuestions(List questions, Continuation continuation) {
      // Resolves to the new row ids that InsertQuestionsCallable collects.
      return CoroutinesRoom.execute(this.database, true, new InsertQuestionsCallable(this, questions), continuation);
   }

   @Override
   public final Object deleteAll(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new DeleteQuestionsCallable(this), continuation);
   }

   @Override
   public final Object getQuestionsByType(String contentType, Continuation<? super List<QuestionEntity>> continuation) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from questionnaire WHERE contentType=? ORDER BY id ASC", 1);
      // A null type binds NULL, and contentType=NULL is never true in SQL, so that call yields an
      // empty list.
      if (contentType == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, contentType);
      }

      return CoroutinesRoom.execute(this.database, false, new Callable() {
         @Override
         public final Object call() throws Exception {
            Cursor cursor = DBUtil.query(QuestionDao.this.database, statement, false, null);

            ArrayList list;
            try {
               int qidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qid");
               int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
               int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               // Sized from the row count; with no matching rows the result is an empty list,
               // never null.
               list = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  String qid = cursor.getString(qidIndex);
                  String question = cursor.getString(questionIndex);
                  String type = cursor.getString(contentTypeIndex);
                  QuestionEntity entity = new QuestionEntity(qid, question, type);
                  // The id is not a constructor argument, so it is copied onto rowId afterwards;
                  // rows arrive in ascending id order, such as 3, 7, 9.
                  entity.rowId = cursor.getLong(idIndex);
                  list.add(entity);
               }
            } finally {
               cursor.close();
               statement.release();
            }

            return list;
         }
      }, continuation);
   }
}
