/*
 * Room implementation of NewsDetailDao over the news_detail table, in the shape Room generates:
 * an insertion adapter (insert or replace on storyId) that stores dates as epoch milliseconds
 * through DateConverters, a shared statement for the prompt flag, and a live query that maps the
 * row of one story back to a NewsDetailEntity, or null when the story is not stored.
 */
package newsdetail;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.DateConverters;

import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Writes run through CoroutinesRoom.execute, each in its own transaction, while the read is a Flow
 * that queries again whenever news_detail changes.
 */
public final class StoryDaoImpl implements NewsDetailDao {
    public final RoomDatabase database;
    /**
     * Compiled once against the database and reused for every insert.
     */
    public final EntityInsertionAdapter<NewsDetailEntity> insertionAdapter;
    /**
     * One UPDATE statement shared between calls; each acquire must be paired with a release, which
     * updatePromptExecuted does in its finally block.
     */
    public final SharedSQLiteStatement promptExecutedStatement;

    public StoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NewsDetailEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key clashes instead of failing. The 20
                // column names, the 20 placeholders and the bind indexes 1 to 20 below must all
                // stay in the same order.
                return "INSERT OR REPLACE INTO `news_detail` (`storyId`,`category`,`author`,`location`,`templateType`,`header`,`templateContent`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`relatedArticles`,`videoSummary`,`prompt`,`articleLockType`,`promptExecuted`,`paywallStats`,`podcast`,`blog`,`storyRefreshToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewsDetailEntity entity) {
                // Index n binds the n-th column named in the query. category, templateType, header
                // and templateContent go through bindString, which does not accept null, so those
                // fields must be set. Nullable fields go through bindText or bindTime, which store
                // null as SQL NULL.
                statement.bindLong(1, entity.storyId);
                statement.bindString(2, entity.category);
                bindText(statement, 3, entity.author);
                bindText(statement, 4, entity.location);
                statement.bindString(5, entity.templateType);
                statement.bindString(6, entity.header);
                statement.bindString(7, entity.templateContent);
                bindText(statement, 8, entity.shareUri);
                bindTime(statement, 9, entity.publishTime);
                bindTime(statement, 10, entity.modifiedTime);
                bindTime(statement, 11, entity.videoPublishedTime);
                bindText(statement, 12, entity.relatedArticles);
                bindText(statement, 13, entity.videoSummary);
                bindText(statement, 14, entity.prompt);
                bindText(statement, 15, entity.articleLockType);
                // Booleans are stored as integers: true binds 1 and false binds 0. findByStoryId
                // reads any non-zero value back as true.
                statement.bindLong(16, entity.promptExecuted ? 1 : 0);
                bindText(statement, 17, entity.paywallStats);
                bindText(statement, 18, entity.podcast);
                bindText(statement, 19, entity.blog);
                bindText(statement, 20, entity.storyRefreshToken);
            }
        };
        // updatePromptExecuted binds the two placeholders in order: the flag first, then the story
        // id.
        this.promptExecutedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE news_detail SET promptExecuted=? WHERE storyId = ? ";
            }
        };
    }

    /**
     * Turns a null string into SQL NULL, because bindString cannot take null.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * DateConverters turns the Date into a Long. A null result is bound as NULL, so the column
     * stays empty and does not hold 0.
     */
    static void bindTime(SupportSQLiteStatement statement, int index, Date value) {
        Long time = DateConverters.toTimestamp(value);
        if (time == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, time);
        }
    }

    /**
     * The reverse of bindTime. A NULL column hands null to DateConverters.toDate, because getLong
     * would read NULL as 0 and produce a real date at time zero.
     */
    static Date readTime(Cursor cursor, int index) {
        return DateConverters.toDate(cursor.isNull(index) ? null : cursor.getLong(index));
    }

    @Override
    public Object insert(final NewsDetailEntity newsDetailEntity, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run this callable as a write in a transaction. The explicit
        // begin and end make the single insert commit or roll back as a whole.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(newsDetailEntity);
                    // The transaction is marked successful only after the insert returns; if the
                    // insert throws, endTransaction rolls it back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePromptExecuted(final long storyId, final boolean executed, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is shared, so it is acquired for each call, bound here and
                // released in finally even when the update throws.
                SupportSQLiteStatement statement = promptExecutedStatement.acquire();
                // For example, executed = true with storyId 42 runs UPDATE with promptExecuted = 1
                // for story 42.
                statement.bindLong(1, executed ? 1 : 0);
                statement.bindLong(2, storyId);
                database.beginTransaction();
                try {
                    // If no row has this storyId, nothing changes. The count of affected rows is
                    // not used.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    promptExecutedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<NewsDetailEntity> findByStoryId(long storyId) {
        // The query is created and bound once, when the flow is built, and is reused on every
        // re-query for as long as the flow lives.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM news_detail WHERE storyId=?", 1);
        query.bindLong(1, storyId);
        // Watches the news_detail table: each change to it runs call() again and emits the current
        // row for this storyId, or null.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"news_detail"}, new Callable<NewsDetailEntity>() {
            @Override
            public NewsDetailEntity call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // If no row is stored for the story, the flow emits null and does not throw.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // Each column is looked up by name, so the column order of SELECT * does not
                    // matter; a column that is missing throws IllegalArgumentException. The
                    // arguments follow the entity's constructor order, which is the same order as
                    // the insert columns.
                    return new NewsDetailEntity(
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "storyId")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "category")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "author")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "location")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "templateType")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "header")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "templateContent")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "shareUri")),
                            readTime(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "publishTime")),
                            readTime(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime")),
                            readTime(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "videoPublishedTime")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "relatedArticles")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "videoSummary")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "prompt")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "articleLockType")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "promptExecuted")) != 0,
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "paywallStats")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "podcast")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "blog")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "storyRefreshToken")));
                } finally {
                    // Closed in finally so that each re-query frees its cursor, even when building
                    // the entity throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object is released only when this callable is finalized, because the
                // flow can run it again at any point until then.
                query.release();
            }
        });
    }
}
