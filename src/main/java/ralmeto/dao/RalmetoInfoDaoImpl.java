/*
 * Room data access for the ralmeto_info table, which replaces the whole stored list of
 * RalmetoInfoEntity rows and streams the current contents as a Flow. insertAll wraps clearTable
 * and insertEntities in one outer transaction, and each of those opens its own nested one. Both
 * mark success only after their work, so an exception in either rolls everything back and the old
 * rows remain. getAll builds a Flow that re-queries whenever ralmeto_info changes, so collectors
 * receive the new list after each successful insertAll.
 */
package ralmeto.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RalmetoInfoDaoImpl implements RalmetoInfoDao {
  // The database every statement here runs against. It also drives transactions and the change
  // tracking behind getAll's Flow.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RalmetoInfoEntity> __insertionAdapterOfRalmetoInfoEntity;

  // Shared DELETE statement whose acquire hands out a compiled statement that must be released
  // after each use.
  public final SharedSQLiteStatement __deletionAdapterOfRalmetoInfoEntity;

  public RalmetoInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRalmetoInfoEntity = new EntityInsertionAdapter<RalmetoInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero autoId into NULL, which lets SQLite pick the key for an integer
        // primary key. OR REPLACE makes a row with an existing key overwrite the old one instead
        // of failing. For example, autoId 0 gets a fresh key, while autoId 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ralmeto_info` (`autoId`,`id`,`displayName`,`engName`,`img`,`letters`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RalmetoInfoEntity value) {
        stmt.bindLong(1, value.autoId);
        stmt.bindLong(2, value.id);
        // Null text fields are bound as SQL NULL because bindString rejects null. getAll reads
        // them back as null.
        if (value.displayName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.displayName);
        }
        if (value.engName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.engName);
        }
        if (value.img == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.img);
        }
        if (value.letters == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.letters);
        }
      }
    };
    this.__deletionAdapterOfRalmetoInfoEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from ralmeto_info";
      }
    };
  }

  // Replaces all stored entries within a single transaction.
  @Override
  public void insertAll(final List<RalmetoInfoEntity> list) {
    // The delete runs first, so rows whose keys are absent from the new list do not survive. An
    // empty list simply leaves the table empty.
    __db.beginTransaction();
    try {
      clearTable();
      insertEntities(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<RalmetoInfoEntity>> getAll() {
    final String _sql = "SELECT * from ralmeto_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table-name array tells Room which table's
    // changes re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ralmeto_info"}, new Callable<List<RalmetoInfoEntity>>() {
      @Override
      public List<RalmetoInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run and throw if a column is missing.
          // The result list is then sized from the row count.
          final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
          final List<RalmetoInfoEntity> _result = new ArrayList<RalmetoInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RalmetoInfoEntity _item;
            final int _tmpAutoId;
            _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpEngName;
            _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpLetters;
            _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
            _item = new RalmetoInfoEntity(_tmpAutoId,_tmpId,_tmpDisplayName,_tmpEngName,_tmpImg,_tmpLetters);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The one query object is shared by every re-run of this callable, so it is released only
        // when the callable itself is finalized.
        _statement.release();
      }
    });
  }

  public void clearTable() {
    // Fails fast when the thread is inside a suspending Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deletionAdapterOfRalmetoInfoEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __deletionAdapterOfRalmetoInfoEntity.release(_stmt);
    }
  }

  public void insertEntities(final List<RalmetoInfoEntity> infoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per list element.
      __insertionAdapterOfRalmetoInfoEntity.insert(infoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
