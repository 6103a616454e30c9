/*
 * Room-backed reads and writes for image_story_entity rows. Plain writes go through
 * CoroutinesRoom.execute with a callable that opens its own transaction. clearAndInsertEntities runs the
 * interface's default implementation inside withTransaction, so every step it takes commits or
 * rolls back as one. getByImgStoryId is a blocking single-row read, and observeByWidgetId returns
 * a Flow that reruns its query whenever the table changes. The database, inserter and deleter are
 * built once in the constructor and shared with the callables through public fields.
 */
package app.imagestory.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ImageStoryDaoImpl implements ImageStoryWidgetDao {
    public final RoomDatabase database;
    public final ImageStoryInserter inserter;
    public final DeleteByWidgetIdStatement deleter;

    public ImageStoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Both statement holders are created once per DAO and reused on every call, so the
        // callables read them from these fields rather than building their own.
        this.inserter = new ImageStoryInserter(roomDatabase);
        this.deleter = new DeleteByWidgetIdStatement(roomDatabase);
    }

    @Override // app.imagestory.db.ImageStoryWidgetDao
    public final Object insertEntities(List<ImageStoryEntity> list, Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable as a transaction. The result is Object
        // because the call may suspend and return the coroutine suspension marker instead of a
        // value.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list), continuation);
    }

    @Override
    public final Object deleteByWidgetId(long widgetId, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByWidgetIdCallable(this, widgetId), continuation);
    }

    @Override // app.imagestory.db.ImageStoryWidgetDao
    public final Object clearAndInsertEntities(long widgetId, List<ImageStoryEntity> entities, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside a Room transaction
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object o) {
                // The continuation handed to this lambda belongs to the transaction coroutine.
                // Passing it down keeps the default implementation's suspending DAO calls on the
                // same transaction.
                Continuation transactionContinuation = (Continuation) o;
                return ImageStoryWidgetDao.DefaultImpls.clearAndInsertEntities(ImageStoryDaoImpl.this, widgetId, entities, transactionContinuation);
            }
        }, continuation);
    }

    @Override // app.imagestory.db.ImageStoryWidgetDao
    public final ImageStoryEntity getByImgStoryId(long imgStoryId) {
        // The query object is taken from Room's shared pool with one bind slot and must be
        // released in the finally block below.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM image_story_entity WHERE imgStoryId=?", 1);
        roomQuery.bindLong(1, imgStoryId);
        // This blocking read is rejected when it is called from inside a suspending
        // withTransaction block on a thread that does not own it.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Columns are found by name, so the order of SELECT * does not matter. A missing
            // column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "widgetId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "imgStoryId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shareUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "images");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
            ImageStoryEntity imageStoryEntity = null;
            // Only the first matching row is used, and no match returns null.
            if (query.moveToFirst()) {
                // The constructor takes count, widgetId, imgStoryId, shareUrl, images, which
                // differs from the order of the column lookups above.
                ImageStoryEntity imageStoryEntity2 = new ImageStoryEntity(query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow5));
                imageStoryEntity2.rowId = query.getLong(columnIndexOrThrow6);
                imageStoryEntity = imageStoryEntity2;
            }
            return imageStoryEntity;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading throws.
            query.close();
            roomQuery.release();
        }
    }

    @Override // app.imagestory.db.ImageStoryWidgetDao
    public final Flow<List<ImageStoryEntity>> observeByWidgetId(long widgetId) {
        // Ordering by autoId returns rows in the order they received their ids.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM image_story_entity WHERE widgetId=? ORDER BY autoId ASC", 1);
        roomQuery.bindLong(1, widgetId);
        // Listing image_story_entity registers a table observer, so any write to that table
        // re-invokes call() and emits a fresh list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"image_story_entity"}, new Callable<List<ImageStoryEntity>>() {
            @Override
            public final void finalize() {
                // The same bound query is reused for every re-emission, so it is released only
                // when the callable itself is finalized, never in call().
                roomQuery.release();
            }

            @Override // java.util.concurrent.Callable
            public final List<ImageStoryEntity> call() throws Exception {
                Cursor query = DBUtil.query(ImageStoryDaoImpl.this.database, roomQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "widgetId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "imgStoryId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shareUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "count");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "images");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
                    // The list is pre-sized to the row count. With no rows it stays empty and an
                    // empty list is emitted, never null.
                    ArrayList<ImageStoryEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        ImageStoryEntity imageStoryEntity = new ImageStoryEntity(query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow5));
                        imageStoryEntity.rowId = query.getLong(columnIndexOrThrow6);
                        arrayList.add(imageStoryEntity);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because roomQuery must survive for the next
                    // re-run.
                    query.close();
                }
            }
        });
    }
}
