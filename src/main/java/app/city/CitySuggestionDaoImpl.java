/*
 * Room implementation of CitySuggestionDao over the city_suggestion table, in the shape Room
 * generates: an insertion adapter (insert or replace, autoId generated when 0) and a shared
 * delete-all statement that CityDataInsertTask and CityDataDeleteTask run, a live query that
 * maps each row to a CitySuggestionEntity, and the interface's clear-and-insert body run inside
 * one transaction.
 */
package app.city;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds the database, the insertion adapter and the delete statement as public fields, so helper
 * Callables that receive this DAO can run them.
 */
public final class CitySuggestionDaoImpl implements CitySuggestionDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<CitySuggestionEntity> insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public CitySuggestionDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<CitySuggestionEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns a rowId of 0 into NULL for autoId, so the database assigns a fresh
                // autoId; a nonzero rowId such as 7 is written as-is, and the row already holding
                // autoId 7 is replaced.
                return "INSERT OR REPLACE INTO `city_suggestion` (`id`,`dispName`,`engName`,`section`,`selected`,`autoId`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CitySuggestionEntity entity) {
                // Bind positions follow the column list above: cityId goes to id, position to
                // section and rowId to autoId.
                statement.bindLong(1, entity.cityId);
                // bindString has no null check here, so dispName and engName must be non-null when
                // an entity is inserted.
                statement.bindString(2, entity.dispName);
                statement.bindString(3, entity.engName);
                statement.bindLong(4, entity.position);
                // The boolean is stored as 1 or 0; observeCitySuggestions reads it back as value
                // != 0.
                statement.bindLong(5, entity.selected ? 1 : 0);
                statement.bindLong(6, entity.rowId);
            }
        };
        // A SharedSQLiteStatement is compiled once and reused across calls rather than rebuilt for
        // each delete.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM city_suggestion";
            }
        };
    }

    @Override
    public Object insertCitySuggestions(List<CitySuggestionEntity> suggestions, Continuation<? super Unit> continuation) {
        // Runs the task inside a transaction (true) on Room's executor and suspends; the Object
        // result follows the Kotlin suspend calling form, in which the return value is either the
        // result or the suspension marker.
        return CoroutinesRoom.execute(this.db, true, new CityDataInsertTask(this, suggestions), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new CityDataDeleteTask(this), continuation);
    }

    @Override
    public Object clearAndInsertCityDataList(List<CitySuggestionEntity> cityDataList, Continuation<? super Unit> continuation) {
        // withTransaction runs the interface's default clear-and-insert body inside one
        // transaction, so the clear and the insert commit together or not at all; the lambda
        // receives the transaction's continuation.
        return RoomDatabaseKt.withTransaction(this.db, (transaction) -> CitySuggestionDao.DefaultImpls.clearAndInsertCityDataList(this, cityDataList, transaction), continuation);
    }

    @Override
    public Flow<List<CitySuggestionEntity>> observeCitySuggestions() {
        // The query is acquired once for the life of the flow, not once per run, because the flow
        // re-runs the same Callable every time the table changes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM city_suggestion", 0);
        // Not run in a transaction (false); the flow watches the city_suggestion table and
        // re-queries, emitting a new list after each change to it.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"city_suggestion"}, new Callable<List<CitySuggestionEntity>>() {
            @Override
            public List<CitySuggestionEntity> call() throws Exception {
                // The cursor is opened and closed on every run, while the shared query stays
                // acquired across runs.
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Columns are looked up by name because the query is SELECT *; a missing
                    // column makes getColumnIndexOrThrow throw.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dispNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dispName");
                    int engNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "engName");
                    int sectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                    // The list is sized to the row count, so an empty table emits an empty list,
                    // not null.
                    List<CitySuggestionEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The section column fills the position argument, and selected becomes
                        // true for any nonzero value.
                        CitySuggestionEntity item = new CitySuggestionEntity(cursor.getLong(idIndex), cursor.getString(dispNameIndex), cursor.getString(engNameIndex), cursor.getInt(sectionIndex), cursor.getInt(selectedIndex) != 0);
                        // rowId is set after construction because the constructor does not take
                        // it.
                        item.rowId = cursor.getLong(autoIdIndex);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query goes back to Room's pool only when this Callable is finalized by the
                // garbage collector, since no run can tell when the flow's last query has
                // happened.
                statement.release();
            }
        });
    }
}
