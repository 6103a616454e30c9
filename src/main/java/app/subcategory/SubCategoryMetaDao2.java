/*
 * Room data-access object for the sub_category_meta_entity table. Writes are suspend-style calls
 * passed through CoroutinesRoom.execute, and each runs inside its own explicit transaction. Reads
 * return a Flow that runs the query again whenever Room reports that table as changed. The
 * compiled statements are created once in the constructor and shared by every call on this
 * instance.
 */
package app.subcategory;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SubCategoryMetaDao2 implements SubCategoryMetaDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;
    /**
     * A shared statement is compiled once and reused: acquire hands it out and release returns it.
     */
    public final DeleteByCategoryIdStatement deleteByCategoryIdStatement;

    public SubCategoryMetaDao2(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new InsertionAdapter(database);
        deleteByCategoryIdStatement = new DeleteByCategoryIdStatement(database);
        // Created but not used by any method of this DAO
        new DeleteAllStatement(database);
    }

    @Override
    public final Object deleteByCategoryId(final long categoryId, Continuation<? super Unit> continuation) {
        // The true flag tells Room that the callable needs a transaction context, so the write
        // runs off the caller's thread.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // release is in the finally block, so the statement is returned even if the delete
                // throws.
                SupportSQLiteStatement statement = SubCategoryMetaDao2.this.deleteByCategoryIdStatement.acquire();
                // SQLite parameters are 1-based; index 1 is the single ? in the DELETE.
                statement.bindLong(1, categoryId);
                SubCategoryMetaDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this call, endTransaction rolls the delete back.
                    SubCategoryMetaDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SubCategoryMetaDao2.this.database.endTransaction();
                    SubCategoryMetaDao2.this.deleteByCategoryIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final SubCategoryMetaEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SubCategoryMetaDao2.this.database.beginTransaction();
                try {
                    // The SQL is INSERT OR REPLACE, so a row that conflicts with the new one is
                    // replaced instead of raising an error.
                    SubCategoryMetaDao2.this.insertionAdapter.insert(entity);
                    SubCategoryMetaDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SubCategoryMetaDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<SubCategoryMetaEntity> findByCategoryId(long categoryId) {
        // One query object is bound once and reused for every emission of the Flow. It is released
        // only when the callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sub_category_meta_entity WHERE categoryId = ? LIMIT 1",
                1);
        query.bindLong(1, categoryId);
        // The table list is what Room watches. A write to sub_category_meta_entity makes the Flow
        // run the query again and emit.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"sub_category_meta_entity"}, new Callable<SubCategoryMetaEntity>() {
            @Override
            public final SubCategoryMetaEntity call() throws Exception {
                RoomDatabase database = SubCategoryMetaDao2.this.database;
                SubCategoryMetaEntity entity = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Throws if the table has no column with this name.
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
                    // When no row matches, entity stays null and the Flow emits null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(categoryIdIndex);
                        String metadata = cursor.getString(metadataIndex);
                        entity = new SubCategoryMetaEntity(id, metadata);
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    public static final class InsertionAdapter extends EntityInsertionAdapter<SubCategoryMetaEntity> {
        public InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, SubCategoryMetaEntity entity) {
            // Binding order must match the column order in createQuery: categoryId is 1 and
            // metadata is 2.
            statement.bindLong(1, entity.categoryId);
            String metadata = entity.metadata;
            // A null metadata is stored as SQL NULL, because bindString cannot take null.
            if (metadata == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, metadata);
            }
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `sub_category_meta_entity` (`categoryId`,`metadata`) VALUES (?,?)";
        }
    }

    public static final class DeleteByCategoryIdStatement extends SharedSQLiteStatement {
        public DeleteByCategoryIdStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM sub_category_meta_entity WHERE categoryId = ?";
        }
    }

    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        public DeleteAllStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM sub_category_meta_entity";
        }
    }
}
