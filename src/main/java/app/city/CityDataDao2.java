/*
 * Reads and writes the city_data_v2 table through Room, and also reads rajya_data and
 * rajya_city_order for the combined selection queries. Each suspending method hands a Callable or
 * a transaction block to CoroutinesRoom.execute or withTransaction, along with the caller's
 * continuation, and writes pass true so Room runs them as transactional work. Single-row updates
 * reuse the SharedSQLiteStatement holders built in the constructor: a caller acquires one, binds
 * it and releases it in a finally block. One-off queries acquire a RoomSQLiteQuery, bind it and
 * release it after the cursor closes. The two Flow methods keep their query alive and rerun it
 * whenever a listed table changes.
 */
package app.city;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDataDao2 implements CityDataDao {
  /**
   * Every statement holder and query in this class runs against this one database.
   */
  public final RoomDatabase database;
  /**
   * Binds a CityDataEntity to an INSERT OR REPLACE row; it is built once and reused for every
   * insert.
   */
  public final Insertion insertion;
  /**
   * Each holder below keeps one compiled UPDATE or DELETE that is acquired, bound and released per
   * use; they are public because callables such as DeleteAllCallable reach them through the DAO.
   */
  public final ClearSelectionStatement clearSelectionStatement;

  public final DeleteAllStatement deleteAllStatement;

  public final ClearSelectedStatement clearSelectedStatement;

  public final SetLocalSelectStatement setLocalSelectStatement;

  public final SetBothSelectStatement setBothSelectStatement;

  public final SetSelectedStatement setSelectedStatement;

  /**
   * Builds every statement holder once against the same database, so all later calls share them.
   */
  public CityDataDao2(RoomDatabase database) {
    this.database = database;
    this.insertion = new Insertion(database);
    this.clearSelectionStatement = new ClearSelectionStatement(database);
    this.deleteAllStatement = new DeleteAllStatement(database);
    this.clearSelectedStatement = new ClearSelectedStatement(database);
    this.setLocalSelectStatement = new SetLocalSelectStatement(database);
    this.setBothSelectStatement = new SetBothSelectStatement(database);
    this.setSelectedStatement = new SetSelectedStatement(database);
  }

  @Override
  public Object insertCity(final CityDataEntity city, final Continuation $completion) {
    // Passing true marks this as a write so Room runs it as transactional work; the returned
    // Object is either the result or a suspension marker, with the real result delivered through
    // the continuation.
    return CoroutinesRoom.execute(database, true, new CityDataInsert(this,city),$completion);
  }

  @Override
  public Flow<List<CityNameItem>> getCityEntities() {
    // Returns the same flow as observeSelectedLocations: only selected cities, ordered by their
    // rajya_city_order entry.
    return observeSelectedLocations();
  }

  @Override
  public Flow<List<CityDataEntity>> getCities() {
    final String _sql = "SELECT * FROM city_data_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow listens to city_data_v2 only, so any write to that table reruns call() and emits
    // the whole table again; false means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"city_data_v2"}, new Callable<List<CityDataEntity>>() {
      @Override
      public List<CityDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dispName");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "localSelect");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
          // The list is presized to the row count, and an empty table yields an empty list, never
          // null.
          final List<CityDataEntity> _result = new ArrayList<CityDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityDataEntity _item;
            final long _tmpCityId;
            _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpEnglishName;
            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Flags are stored as integers and any nonzero value maps to true, so both 1 and 2
            // read as selected.
            _tmpSelected = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final Long _tmpParentId;
            // The column is checked for NULL first, so a missing stateId becomes a null parentId
            // rather than a number.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item = new CityDataEntity(_tmpCityId,_tmpDisplayName,_tmpEnglishName,_tmpPosition,_tmpSelected,_tmpIsActive,_tmpParentId,_tmpImageUrl);
            // autoId is not a constructor argument, so it is copied onto the entity afterward;
            // Insertion writes it back as the ninth value.
            _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired for the lifetime of the flow.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getSelectedLocationIds(final long selectedLocationId,
      final Continuation<? super List<Long>> $completion) {
    // UNION merges the selected ids from both tables and drops duplicates before sorting, and the
    // bound value caps the count: rajya ids {3, 7} and city ids {7, 12} with 2 bound give [3, 7].
    final String _sql = "SELECT union_data.locationId FROM ( SELECT distinct(id) as locationId FROM rajya_data WHERE selected UNION  SELECT distinct(id) as id FROM city_data_v2 WHERE selected) as union_data ORDER BY union_data.locationId ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long argument fills the only placeholder, which is the LIMIT count; SQLite treats a
    // negative LIMIT as no upper bound.
    _statement.bindLong(_argIndex, selectedLocationId);
    return CoroutinesRoom.execute(database, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL locationId is kept as a null element rather than skipped, so the list size
            // always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query is one-shot, so it is released as soon as the cursor closes, unlike the
          // flow queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelectedCities(final kotlin.coroutines.Continuation $completion) {
    final String _sql = "SELECT * FROM city_data_v2 WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new CityDataListQueryCallable(this, _statement), $completion);
  }

  @Override
  public Object getLocalSelectedCities(
      final Continuation $completion) {
    final String _sql = "SELECT * FROM city_data_v2 WHERE localSelect = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new CityDataListCallable(this, _statement), $completion);
  }

  @Override
  public Object countSelected(final Continuation<? super Integer> $completion) {
    // count(*) always returns exactly one row, so the result is the number of selected rows, which
    // is 0 when none are selected.
    final String _sql = "SELECT count(*) FROM city_data_v2 WHERE selected";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLocalSelection(final long locationId, final boolean localSelected,
      final kotlin.coroutines.Continuation $completion) {
    // SetLocalSelectCallable changes only localSelect for the one id and leaves selected as it is.
    return CoroutinesRoom.execute(database, true, new SetLocalSelectCallable(this,localSelected, locationId),$completion);
  }

  @Override
  public Object selectCities(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on every call because the IN list needs one placeholder per id: three
        // ids give WHERE id IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE city_data_v2 SET selected=1, localSelect=1 WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        final String _sql = _stringBuilder.append(")").toString();
        // The statement is compiled directly rather than through a shared holder because its text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order; a null id binds NULL, which matches no
        // row.
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Without setTransactionSuccessful, endTransaction rolls the update back, so an exception
        // leaves both flags as they were.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelection(final long cityId, final boolean selected,
      final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new UpdateLocalSelectCallable(this,selected, cityId),$completion);
  }

  @Override
  public Object getSelectedIds(
      final Continuation $completion) {
    final String _sql = "SELECT distinct(id) FROM city_data_v2 WHERE selected";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new NullableIdListCallable(this, _statement), $completion);
  }

  @Override
  public Object replaceCity(final CityDataEntity city, final Continuation $completion) {
    // withTransaction runs the block inside one Room transaction, so everything the block writes
    // commits together or not at all.
    return RoomDatabaseKt.withTransaction(database, new CityDataInsertBlockReplace(this, city), $completion);
  }

  @Override
  public Object clearStateCities(final List stateIds,
      final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new CityDataClearState(this,stateIds),$completion);
  }

  @Override
  public Object getAllSelectedCities(
      final Continuation<? super List<CityDataEntity>> $completion) {
    // Both halves name the same nine columns so UNION can line them up; rajya_data rows get
    // stateId 0 and stateName NULL, and rows identical in every column appear once. There is no
    // ORDER BY, so the row order is not fixed.
    final String _sql = "SELECT rajya_data.autoId as autoId, rajya_data.id as id, rajya_data.dispName as dispName, rajya_data.engName as engName, rajya_data.section as section, rajya_data.selected as selected, rajya_data.localSelect as localSelect, 0 as stateId, NULL as stateName FROM rajya_data WHERE selected  UNION  SELECT city_data_v2.autoId as autoId, city_data_v2.id as id, city_data_v2.dispName as dispName, city_data_v2.engName as engName, city_data_v2.section as section, city_data_v2.selected as selected, city_data_v2.localSelect as localSelect, city_data_v2.stateId as stateId, city_data_v2.stateName as stateName FROM city_data_v2 WHERE selected ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<CityDataEntity>>() {
      @Override
      public List<CityDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dispName");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "localSelect");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final List<CityDataEntity> _result = new ArrayList<CityDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityDataEntity _item;
            final long _tmpCityId;
            _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpEnglishName;
            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final Long _tmpParentId;
            // City rows with a NULL stateId give a null parentId, while rajya_data rows always
            // give 0 from the query.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item = new CityDataEntity(_tmpCityId,_tmpDisplayName,_tmpEnglishName,_tmpPosition,_tmpSelected,_tmpIsActive,_tmpParentId,_tmpImageUrl);
            _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countLocalSelected(final Continuation $completion) {
    final String _sql = "SELECT count(*) FROM city_data_v2 WHERE localSelect";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new NullableIntCallable(this, _statement), $completion);
  }

  @Override
  public Object replaceCities(final List cities,
      final Continuation $completion) {
    return RoomDatabaseKt.withTransaction(database, new CityOrderUpdateBlock(this,cities), $completion);
  }

  @Override
  public Object replaceAllCities(final List cities,
      final Continuation $completion) {
    return RoomDatabaseKt.withTransaction(database, new CityOrderInsertBlock(this,cities), $completion);
  }

  @Override
  public Object insertCityEntity(final CityDataEntity city,
      final Continuation $completion) {
    return RoomDatabaseKt.withTransaction(database, new CityDataUpsertBlock(this,city), $completion);
  }

  @Override
  public Object clearCitySelection(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to its holder even if the update throws.
        final SupportSQLiteStatement _stmt = clearSelectionStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearSelectionStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectionAndLocal(final long locationId, final boolean selected,
      final Continuation $completion) {
    // SetBothSelectCallable binds the same flag to localSelect and selected, so both columns
    // change together for that id.
    return CoroutinesRoom.execute(database, true, new SetBothSelectCallable(this, selected, locationId), $completion);
  }

  @Override
  public Object insertCityList(final List cities, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new CityDataInsertAll(this, cities), $completion);
  }

  public Flow<List<CityNameItem>> observeSelectedLocations() {
    // The LEFT JOIN keeps selected cities that have no rajya_city_order row; their autoId is NULL,
    // and SQLite sorts NULL first in ascending order, so those cities lead the list.
    final String _sql = "SELECT city_data.dispName as displayName, city_data.engName as nameEn, city_data.id as locationId, rajya_order.autoId as orderIndex FROM city_data_v2 as city_data LEFT JOIN rajya_city_order as rajya_order ON city_data.id = rajya_order.id WHERE city_data.selected order by rajya_order.autoId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so a change to the cities or to their order emits a fresh list.
    return CoroutinesRoom.createFlow(database, false, new String[]{"city_data_v2", "rajya_city_order"}, new Callable<List<CityNameItem>>() {
      @Override
      public List<CityNameItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final List<CityNameItem> _result = new ArrayList<CityNameItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            final long _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            // The order index is only used for sorting in the query.
            _cursor.getLong(_cursorIndexOfOrderIndex);
            // CityNameItem takes the English name first and the display name second, the reverse
            // of the order the columns are read above.
            _result.add(new CityNameItem(_tmpNameEn, _tmpDisplayName, _tmpLocationId));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired for the lifetime of the flow.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  public Object deleteAll(final Continuation $completion) {
    // DeleteAllCallable empties city_data_v2 using the shared delete statement inside a
    // transaction.
    return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this), $completion);
  }

  @Override
  public Object existsById(final long cityId, final Continuation $completion) {
    // LIMIT 1 stops at the first match; the bound id is the only filter.
    final String _sql = "SELECT id FROM city_data_v2 WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, cityId);
    return CoroutinesRoom.execute(database, false, new CityIdCallable(this, _statement), $completion);
  }

  public Object clearSelected(final Continuation $completion) {
    // Unlike clearSelection, this resets only selected and leaves localSelect untouched.
    return CoroutinesRoom.execute(database, true, new ClearSelectedCallable(this), $completion);
  }
}
