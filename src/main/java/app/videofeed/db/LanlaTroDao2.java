/*
 * Keeps a record of which stories have been viewed in the video_viewed table. Each DAO method
 * hands its work to a small Callable or shared statement in this package, and those classes reach
 * back into the public database, adapter and statement fields declared here. Suspending methods
 * run through CoroutinesRoom.execute, while deleteOldestLanlaTro and getLanlaTroCount block
 * the calling thread.
 */
package app.videofeed.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LanlaTroDao2 implements LanlaTroDao {
  public final RoomDatabase database;

  public final LanlaTroInsertAdapter insertAdapter;

  public final DeleteOldestViewedStatement deleteOldestStatement;

  public final ClearViewedStatement clearStatement;

  public LanlaTroDao2(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new LanlaTroInsertAdapter(database);
    this.deleteOldestStatement = new DeleteOldestViewedStatement(database);
    this.clearStatement = new ClearViewedStatement(database);
  }

  @Override
  public Object insertLanlaTro(final LanlaTroEntity item,
      final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new InsertViewedCallable(this, item), $completion);
  }

  /**
   * Blocking trim of the oldest rows by createAt: a count of 3 on 10 rows with distinct createAt
   * values leaves 7. SQLite reads a negative LIMIT as no limit, so a negative count clears the
   * table.
   */
  @Override
  public void deleteOldestLanlaTro(final int count) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteOldestStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteOldestStatement.release(_stmt);
    }
  }

  @Override
  public Object deleteAllLanlaTro(final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new ClearViewedCallable(this), $completion);
  }

  /**
   * Blocking count; COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor.
   */
  @Override
  public int getLanlaTroCount() {
    final String _sql = "SELECT COUNT(*) FROM video_viewed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * false marks this as a read outside a transaction. Each call acquires a fresh query, because
   * LoadViewedCallable releases it after a single run.
   */
  @Override
  public Object getAllLanlaTro(final Continuation $completion) {
    final String _sql = "SELECT * FROM video_viewed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new LoadViewedCallable(this, _statement), $completion);
  }

  @Override
  public Object deleteLanlaTroByStoryIds(final List<Long> storyIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new DeleteViewedByStoryIdsCallable(this, storyIds), $completion);
  }
}
