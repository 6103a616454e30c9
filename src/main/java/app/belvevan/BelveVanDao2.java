/*
 * Stores and reads city edition rows through Room, keeping each entity's edition code list as one
 * serialized text column. Writes go through insertionAdapter (insert or replace) and
 * deleteStatement (delete every row). Each write runs in a Callable under CoroutinesRoom.execute,
 * so callers suspend instead of blocking. clearAndInsertBelveVanList wraps the interface's
 * default clear-and-insert routine in one Room transaction. Reads come from getAllCityEditions as
 * a Flow that runs the query again whenever the city_edition table changes, decoding each row back
 * into an entity.
 */
package app.belvevan;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.IntListTypeConverter;

import com.valbeto.epaper.commons.belvevan.localdatasource.BelveVanEntity;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;

/**
 * Room DAO implementation for the {@code city_edition} table.
 */
public final class BelveVanDao2 implements BelveVanDao {
    public final RoomDatabase database;

    public final IntListTypeConverter converter = new IntListTypeConverter();

    /**
     * Used by InsertAllCallable; every entity in a batch is bound through bind below before the
     * statement runs.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Used by DeleteAllCallable, which acquires it before each delete and releases it afterwards.
     */
    public final DeleteAllStatement deleteStatement;


    public BelveVanDao2(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BelveVanEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row with a clashing key overwrite the stored one instead of
                // failing. nullif turns a rowId of 0 into NULL, so an entity that has not been
                // stored yet does not write a literal 0 into autoId.
                return "INSERT OR REPLACE INTO `city_edition` (`id`,`editionCodeList`,`autoId`) "
                        + "VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BelveVanEntity entity) {
                statement.bindLong(1, entity.id);

                List<Integer> list = entity.editionCodeList;
                // The edition codes are stored serialized; a missing list is stored as an empty string.
                statement.bindString(2, list != null
                        ? kotlinx.serialization.json.JsonKt.Json(Json.Default, EncodeFormatConfig.INSTANCE).encodeToString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.internal.IntSerializer.INSTANCE), list)
                        : "");

                // rowId fills the third placeholder, the one wrapped in nullif in the query above.
                statement.bindLong(3, entity.rowId);
            }
        };
        this.deleteStatement = new DeleteAllStatement(database);
    }

    @Override
    public Object clearAndInsertBelveVanList(
            List<BelveVanEntity> cities,
            Continuation<? super Unit> continuation
    ) {
        // The default routine runs inside withTransaction, so its steps commit together. If one
        // step throws, they roll back together and leave the table as it was.
        return RoomDatabaseKt.withTransaction(
                this.database,
                (Function1<Continuation<? super Unit>, Object>) continuation_ -> {
                    return BelveVanDao.ClearAndInsertDefaultImpls.clearAndInsertDefault(
                            BelveVanDao2.this,
                            cities,
                            continuation_
                    );
                },
                continuation
        );
    }

    @Override
    public Object insertBelveVanList(
            List<BelveVanEntity> cities,
            Continuation<? super Unit> continuation
    ) {
        // The true flag asks Room to run InsertAllCallable in a transaction; the caller stays
        // suspended until the insert finishes.
        return CoroutinesRoom.execute(
                this.database,
                true,
                new InsertAllCallable(this, cities),
                continuation
        );
    }

    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Same pattern as insertBelveVanList, here running DeleteAllCallable so every row is
        // removed in one transaction.
        return CoroutinesRoom.execute(
                this.database,
                true,
                new DeleteAllCallable(this),
                continuation
        );
    }

    @Override
    public Flow<List<BelveVanEntity>> getAllCityEditions() {
        // The query takes no bind arguments. It is released back to Room in finalize below rather
        // than after each run, because the Flow reruns the callable every time city_edition
        // changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM city_edition", 0);
        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[] { "city_edition" },
                new Callable() {
                    @Override
                    public void finalize() {
                        query.release();
                    }

                    @Override
                    public Object call() throws Exception {
                        List list;
                        // Runs outside a transaction and without a cancellation signal. The cursor
                        // is closed in the finally block even if decoding a row throws.
                        Cursor cursor = DBUtil.query(
                                BelveVanDao2.this.database,
                                query,
                                false,
                                null
                        );

                        try {
                            // getColumnIndexOrThrow fails at once when a column is absent instead
                            // of letting the loop read a wrong index.
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int listIndex = CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "editionCodeList"
                            );
                            int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                            // Presized to the row count so the list never has to grow while rows
                            // are added.
                            list = new ArrayList<>(cursor.getCount());

                            BelveVanEntity entity;
                            // Each entity is added in the loop's update step, so the last row's
                            // entity is added after its body finishes and before moveToNext
                            // returns false.
                            for (; cursor.moveToNext(); list.add(entity)) {
                                int id = cursor.getInt(idIndex);

                                // Round trip: an entity saved with a null list was written as "",
                                // which is blank, so it reads back as null rather than as an empty
                                // list.
                                String value = cursor.getString(listIndex);
                                // A null or blank column value maps to a null list.
                                List importState = value == null || StringsKt.isBlank(value)
                                        ? null
                                        : (List) kotlinx.serialization.json.JsonKt.Json(Json.Default, DecodeFormatConfig.INSTANCE)
                                                .decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.internal.IntSerializer.INSTANCE), value);
                                entity = new BelveVanEntity(id, importState);

                                // autoId is not a constructor argument, so it is copied into rowId
                                // after the entity is built.
                                long autoId = cursor.getLong(autoIdIndex);
                                entity.rowId = autoId;
                            }
                        } finally {
                            cursor.close();
                        }

                        return list;
                    }
                }
        );
    }
}
