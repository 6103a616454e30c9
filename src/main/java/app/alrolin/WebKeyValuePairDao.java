/*
 * Stores and reads string values by string key in the webkeyvaluepair table through Room, exposing
 * each operation as a suspend-style call that takes a Continuation. Reads run through
 * CoroutinesRoom.execute outside a transaction, while insert and delete run inside one. The insert
 * adapter and the shared delete statement are created once per DAO and reused by every call.
 */
package app.alrolin;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class WebKeyValuePairDao implements WebKeyValueDao {

  public final RoomDatabase database;

  public final WebKeyValuePairInsertionAdapter insertAdapter;

  public final DeleteByKeyStatement deleteStatement;

  public WebKeyValuePairDao(RoomDatabase database) {

    this.database = database;

    this.insertAdapter = new WebKeyValuePairInsertionAdapter(database);

    this.deleteStatement = new DeleteByKeyStatement(database);
  }

  @Override
  public final Object getValueByKey(String key, Continuation<? super String> continuation) {

    // The query comes from Room's pool and must be released; the finally block in call() does this
    // after the cursor is closed.
    RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire("SELECT value FROM webkeyvaluepair WHERE `key` = ? LIMIT 1", 1);

    // A null key binds SQL NULL, which never equals any row under `=`, so the lookup then yields
    // null.
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
    // false marks a read-only call, so no transaction is opened; the result is the first row's
    // value, or null when no row matches.
    return CoroutinesRoom.execute(
        database,
        false,
        new Callable() {
          @Override
          public final String call() throws Exception {
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
              return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
              cursor.close();
              statement.release();
            }
          }
        },
        continuation
    );
  }

  @Override
  public final Object insertPair(WebKeyValuePair pair, Continuation<? super Unit> continuation) {

    // An exception from insert skips setTransactionSuccessful, so endTransaction rolls the write
    // back.
    return CoroutinesRoom.execute(
        database,
        true,
        new Callable() {
          @Override
          public final Unit call() throws Exception {
            database.beginTransaction();
            try {
              insertAdapter.insert(pair);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        },
        continuation
    );
  }

  @Override
  public final Object deleteByKey(String key, Continuation<? super Unit> continuation) {

    return CoroutinesRoom.execute(
        database,
        true,
        new Callable() {
          @Override
          public final Unit call() throws Exception {

            // The compiled DELETE is shared, so it is bound and run per call and released in
            // finally so the next call can reuse it.
            SupportSQLiteStatement statement = deleteStatement.acquire();
            if (key == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, key);
            }
            database.beginTransaction();
            try {
              statement.executeUpdateDelete();
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
              deleteStatement.release(statement);
            }
          }
        },
        continuation
    );
  }
}
