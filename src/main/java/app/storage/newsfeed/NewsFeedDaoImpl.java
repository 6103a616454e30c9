/*
 * Reads and writes the news_feed table through Room. Each coroutine-facing method binds its
 * arguments into SQL and hands a Callable to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction, which runs it against the database and resumes the caller with
 * the result. Writes go through shared statements and an insert-or-ignore adapter that the
 * constructor builds once and keeps in fields; the package's callables reach them, and the
 * database, through those public fields. Reads either map each cursor row to a
 * NewsFeedWithScreenInfo, return a count, or pass a bound query to NewsFeedDataSourceFactory. Two
 * fill methods look up per-story rows by key, in batches of at most 999 keys, and write the
 * results into a caller's LongSparseArray.
 */
package app.storage.newsfeed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity;
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo;
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewsFeedDaoImpl extends NewsFeedDao {
    /**
     * Shared with UpdateRanksCallable and InsertAndReturnIdsCallable, which open their
     * transactions and compile their statements on this same database.
     */
    public final RoomDatabase db;

    /**
     * The adapter behind insertFeedItems. InsertAndReturnIdsCallable reads it directly, so it must
     * be set before any insert runs.
     */
    public final InsertOrIgnoreAdapter insertIgnoreAdapter;

    /**
     * Compiled once and reused across calls. Each use must pair acquire with release, or later
     * calls cannot reuse the compiled statement.
     */
    public final DeleteByScreenStatement deleteStatement;

    /**
     * Same acquire and release contract as deleteStatement. Its eight placeholders are bound in
     * updateFeedItem.
     */
    public final UpdateStoryStatement updateStatement;

    public NewsFeedDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // The insert-or-replace adapter is built but not kept.
        new InsertOrReplaceAdapter(__db);
        this.insertIgnoreAdapter = new InsertOrIgnoreAdapter(__db);
        this.deleteStatement = new DeleteByScreenStatement(__db);
        this.updateStatement = new UpdateStoryStatement(__db);
    }

    @Override
    public Object deleteByScreenCatId(final long screenCatId, final Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable as a write in a transaction. The call itself
        // suspends the caller until the delete finishes.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The only placeholder in the DELETE is screenCatId at index 1. Every row of that
                // screen is removed, and a screen with no rows simply deletes nothing.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, screenCatId);
                // The explicit transaction makes the delete commit or roll back as one step.
                // setTransactionSuccessful is reached only if executeUpdateDelete did not throw.
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Runs after endTransaction even when the delete throws, so the shared
                    // statement always goes back for the next caller.
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Builds the query for the screen's active items and returns it bound but not yet run;
     * NewsFeedDataSourceFactory receives it and takes ownership. A row qualifies when its type is
     * in types, its id is not in seenIds, its minAppVersion is at most minAppVersion, and it is
     * not inside a cool-off window.
     */
    @Override
    public NewsFeedDataSourceFactory getActiveFeedItems(final long screenCatId,
            final long minAppVersion, final ArrayList types,
            final List seenIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("F.*");
        // The LEFT JOIN keeps feed rows that have no news_feed_meta_info row; for those rows every
        // FM column is NULL, which the cool-off test below accepts.
        _stringBuilder.append(" FROM news_feed AS F LEFT JOIN news_feed_meta_info AS FM ON F.id = FM.id WHERE screenCatId =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND F.minAppVersion <= ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND type IN (");
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND F.id NOT IN (");
        final int _inputSize_1 = seenIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        // Timestamps are compared in milliseconds, because strftime('%s','now') gives seconds and
        // is multiplied by 1000. Example: lastSeenTimestamp 1,000,000 and coolOffTimestamp 60,000
        // make the row eligible once the current time passes 1,060,000 ms.
        _stringBuilder.append(") AND (FM.lastSeenTimestamp IS NULL or ((FM.lastSeenTimestamp + FM.coolOffTimestamp) < strftime('%s', 'now') * 1000)) ORDER BY F.rank ASC, F.autoId ASC");
        final String _sql = _stringBuilder.toString();
        // Example: 3 types and 4 seenIds give 9 arguments. screenCatId binds at 1, minAppVersion
        // at 2, the types at 3 to 5 and the seenIds at 6 to 9.
        int _argCount = 2 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, screenCatId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minAppVersion);
        _argIndex = 3;
        for (String _item : (ArrayList<String>) types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Fixes the first seenIds slot right after the types, whatever the loop above ended on.
        _argIndex = 3 + _inputSize;
        for (Long _item_1 : (List<Long>) seenIds) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // The query is neither executed nor released here; from this point
        // NewsFeedDataSourceFactory holds the acquired RoomSQLiteQuery.
        return new NewsFeedDataSourceFactory(NewsFeedDaoImpl.this, _statement);
    }

    @Override
    public Object getFeedItemsByType(final long screenCatId, final int limit,
            final String type, Continuation<? super List<NewsFeedWithScreenInfo>> $completion) {
        // Rows are ordered by rank, then by autoId to break ties, and at most limit rows are
        // returned.
        final String _sql = "SELECT * FROM news_feed WHERE screenCatId =? AND type =? ORDER BY rank ASC, autoId ASC  Limit ?";
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, screenCatId);
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        // The callable runs later on Room's executor. It uses the statement bound above, which it
        // alone releases.
        final Callable<List<NewsFeedWithScreenInfo>> _callable = new Callable<List<NewsFeedWithScreenInfo>>() {
            @Override
            public List<NewsFeedWithScreenInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails fast if the result set lacks a column the
                    // mapping below reads, rather than reading a wrong index.
                    final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
                    final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfScreenCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenCatId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateID");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
                    final int _cursorIndexOfShuffle = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffle");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimestamp");
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
                    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    final int _cursorIndexOfSectionCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCatId");
                    final int _cursorIndexOfSectionCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCatName");
                    final int _cursorIndexOfSectionCatListingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCatListingUrl");
                    // Presized from the row count, so a screen with no matching rows yields an
                    // empty list, never null.
                    final List<NewsFeedWithScreenInfo> _result = new ArrayList<NewsFeedWithScreenInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewsFeedWithScreenInfo _item;
                        final Long _tmpStoryId;
                        if (_cursor.isNull(_cursorIndexOfStoryId)) {
                            _tmpStoryId = null;
                        } else {
                            _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
                        }
                        final long _tmpFeedId;
                        _tmpFeedId = _cursor.getLong(_cursorIndexOfFeedId);
                        final long _tmpScreenCatId;
                        _tmpScreenCatId = _cursor.getLong(_cursorIndexOfScreenCatId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpTemplateId;
                        _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        final String _tmpData;
                        _tmpData = _cursor.getString(_cursorIndexOfData);
                        final long _tmpMinAppVersion;
                        _tmpMinAppVersion = _cursor.getLong(_cursorIndexOfMinAppVersion);
                        final boolean _tmpShuffle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShuffle);
                        // shuffle is stored as an integer; any nonzero value reads as true, which
                        // matches the 1/0 the writers bind.
                        _tmpShuffle = _tmp != 0;
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        final Long _tmpModifiedTimestamp;
                        if (_cursor.isNull(_cursorIndexOfModifiedTimestamp)) {
                            _tmpModifiedTimestamp = null;
                        } else {
                            _tmpModifiedTimestamp = _cursor.getLong(_cursorIndexOfModifiedTimestamp);
                        }
                        final MetadataEntity _tmpMetadata;
                        // Metadata is null only when all four section columns are NULL. If any one
                        // is set, a MetadataEntity is built and the others stay null. This mirrors
                        // the adapters, which bind four NULLs for a null metadata.
                        if (((_cursor.isNull(_cursorIndexOfSectionId)) && (_cursor.isNull(_cursorIndexOfSectionCatId))) && (_cursor.isNull(_cursorIndexOfSectionCatName)) && (_cursor.isNull(_cursorIndexOfSectionCatListingUrl))) {
                            _tmpMetadata = null;
                        } else {
                            final String _tmpSectionId;
                            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                            final String _tmpSectionCatId;
                            _tmpSectionCatId = _cursor.getString(_cursorIndexOfSectionCatId);
                            final String _tmpSectionCatName;
                            _tmpSectionCatName = _cursor.getString(_cursorIndexOfSectionCatName);
                            final String _tmpSectionCatListingUrl;
                            _tmpSectionCatListingUrl = _cursor.getString(_cursorIndexOfSectionCatListingUrl);
                            _tmpMetadata = new MetadataEntity(_tmpSectionId,_tmpSectionCatId,_tmpSectionCatName,_tmpSectionCatListingUrl);
                        }
                        _item = new NewsFeedWithScreenInfo(_tmpStoryId,_tmpFeedId,_tmpScreenCatId,_tmpType,_tmpTemplateId,_tmpData,_tmpMinAppVersion,_tmpShuffle,_tmpRank,_tmpModifiedTimestamp,_tmpMetadata);
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                        // autoId is not a constructor argument, so it is copied onto rowId after
                        // the entity is built. The adapters write it back through nullif(?, 0).
                        _item.rowId = _tmpRowId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Returns the query to Room's pool. The statement was acquired once outside
                    // the callable, so one call consumes it.
                    _statement.release();
                }
            }
        };
        // false means the read runs without a transaction wrapper.
        return CoroutinesRoom.execute(db, false, _callable, $completion);
    }

    @Override
    public Object insertFeedItems(final List feeds,
            Continuation $completion) {
        // The insert and its transaction live in InsertAndReturnIdsCallable, which returns one row
        // id per entity in the same order as feeds.
        return CoroutinesRoom.execute(db, true, new InsertAndReturnIdsCallable(this, feeds), $completion);
    }

    @Override
    public Object insertOrUpdateFeedItems(final List<NewsFeedWithScreenInfo> feeds,
            Continuation<? super List<Long>> $completion) {
        // withTransaction wraps every write made by the base insertOrUpdateFeedItems in one
        // transaction, so a failure partway through rolls back the whole replacement.
        return RoomDatabaseKt.withTransaction(db, (__cont) -> NewsFeedDaoImpl.super.insertOrUpdateFeedItems(feeds, __cont), $completion);
    }

    @Override
    public Object updateRanks(final List storyIds, Continuation $completion) {
        // UpdateRanksCallable sets a fixed rank on the listed stories whose shuffle flag is 1.
        return CoroutinesRoom.execute(db, true, new UpdateRanksCallable(this, storyIds), $completion);
    }

    @Override
    public Object updateFeedItem(final long feedId, final long screenCatId,
            final String type, final String templateId, final String data,
            final boolean isShuffled, final long minAppVersion, final Long modifiedTimestamp,
            Continuation $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The bind order must follow the SET list and WHERE clause of
                // UpdateStoryStatement. The six SET values bind at 1 to 6, then feedId at 7 and
                // screenCatId at 8.
                final SupportSQLiteStatement _stmt = updateStatement.acquire();
                int _argIndex = 1;
                if (type == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, type);
                }
                _argIndex = 2;
                if (templateId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, templateId);
                }
                _argIndex = 3;
                if (data == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, data);
                }
                _argIndex = 4;
                // Stored as 1 or 0, the same encoding the readers turn back into a boolean with !=
                // 0.
                final int _tmp = isShuffled ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 5;
                _stmt.bindLong(_argIndex, minAppVersion);
                _argIndex = 6;
                if (modifiedTimestamp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, modifiedTimestamp);
                }
                _argIndex = 7;
                // feedId and screenCatId together pick the row to update; if no row matches,
                // nothing changes and no error is raised.
                _stmt.bindLong(_argIndex, feedId);
                _argIndex = 8;
                _stmt.bindLong(_argIndex, screenCatId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    updateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object countFeedItemsByIds(final List<Long> storyIds, final long screenCatId,
            Continuation<? super Integer> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT count(id) FROM news_feed WHERE id IN (");
        // The given ids are matched against the id column, not storyId, and the count is limited
        // to the one screen.
        final int _inputSize = storyIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND screenCatId =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : storyIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // screenCatId takes the last slot. Example: 3 ids bind at 1 to 3, so screenCatId binds at
        // 4.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, screenCatId);
        final Callable<Integer> _callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // A count query returns one row, so the null branches cover only a missing row
                    // or a NULL value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        return CoroutinesRoom.execute(db, false, _callable, $completion);
    }

    /**
     * Fills pMap in place: every key is a storyId, and each key that has a row in
     * activities_counts gets its value replaced by an entity built from that row. Keys with no row
     * keep whatever value they already held.
     */
    public void fillActivitiesCounts(LongSparseArray<ActivitiesCountsEntity> pMap) {
        if (pMap.isEmpty()) {
            return;
        }
        // Keeps each IN list within 999 bound parameters, the traditional SQLite host-parameter
        // limit. Example: 2,500 keys run as chunks of 999, 999 and 502.
        if (pMap.size() > 999) {
            // Large key sets are fetched in chunks of 999 keys and merged back.
            LongSparseArray<ActivitiesCountsEntity> _tmpInnerMap = new LongSparseArray<>(999);
            final int _limit = pMap.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // Only the key is copied; the null value is a slot that the recursive call
                // overwrites when a row is found.
                _tmpInnerMap.put(pMap.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // A full chunk holds exactly 999 keys, so the recursive call never chunks
                    // again and takes the query path. putAll then copies the found values back
                    // into pMap.
                    fillActivitiesCounts(_tmpInnerMap);
                    pMap.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial chunk, which holds fewer than 999 keys; it is skipped when
            // the key count is an exact multiple of 999.
            if (_tmpIndex > 0) {
                fillActivitiesCounts(_tmpInnerMap);
                pMap.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `storyId`,`bookmark`,`bookmarkClickTime` FROM `activities_counts` WHERE `storyId` IN (");
        final int _inputSize = pMap.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per map key, bound below in the map's index order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < pMap.size(); i++) {
            long _item = pMap.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storyId");
            // If the storyId column is absent, no row can be matched to a key, so the map is left
            // untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndex(_cursor, "storyId");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final int _cursorIndexOfBookmarkClickTime = CursorUtil.getColumnIndex(_cursor, "bookmarkClickTime");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Guards against a row whose storyId is not one of the requested keys; only
                    // requested keys are ever written.
                    if (pMap.containsKey(_tmpKey)) {
                        final ActivitiesCountsEntity _item_1;
                        final long _tmpStoryId;
                        // A missing column falls back to 0 or false instead of failing, because
                        // getColumnIndex returns -1 where getColumnIndexOrThrow would throw.
                        if (_cursorIndexOfStoryId == -1) {
                            _tmpStoryId = 0;
                        } else {
                            _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
                        }
                        final boolean _tmpBookmark;
                        if (_cursorIndexOfBookmark == -1) {
                            _tmpBookmark = false;
                        } else {
                            final int _tmp = _cursor.getInt(_cursorIndexOfBookmark);
                            _tmpBookmark = (_tmp != 0);
                        }
                        final long _tmpBookmarkClickTime;
                        if (_cursorIndexOfBookmarkClickTime == -1) {
                            _tmpBookmarkClickTime = 0;
                        } else {
                            _tmpBookmarkClickTime = _cursor.getLong(_cursorIndexOfBookmarkClickTime);
                        }
                        // The constructor takes bookmark before bookmarkClickTime, their order in
                        // the SELECT.
                        _item_1 = new ActivitiesCountsEntity(_tmpStoryId,_tmpBookmark,_tmpBookmarkClickTime);
                        pMap.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same in-place batch fill as fillActivitiesCounts, chunked the same way at 999 keys, but
     * reading from news_feed_read_story.
     */
    public void fillReadStories(LongSparseArray<NewsFeedReadStoryEntity> pMap) {
        if (pMap.isEmpty()) {
            return;
        }
        if (pMap.size() > 999) {
            // Large key sets are fetched in chunks of 999 keys and merged back.
            LongSparseArray<NewsFeedReadStoryEntity> _tmpInnerMap = new LongSparseArray<>(999);
            final int _limit = pMap.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(pMap.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillReadStories(_tmpInnerMap);
                    pMap.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fillReadStories(_tmpInnerMap);
                pMap.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `storyId`,`hadRead`,`lastModifiedTimestamp`,`createAt` FROM `news_feed_read_story` WHERE `storyId` IN (");
        final int _inputSize = pMap.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < pMap.size(); i++) {
            long _item = pMap.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storyId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndex(_cursor, "storyId");
            final int _cursorIndexOfHadRead = CursorUtil.getColumnIndex(_cursor, "hadRead");
            final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndex(_cursor, "lastModifiedTimestamp");
            final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndex(_cursor, "createAt");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    if (pMap.containsKey(_tmpKey)) {
                        final NewsFeedReadStoryEntity _item_1;
                        final long _tmpStoryId;
                        if (_cursorIndexOfStoryId == -1) {
                            _tmpStoryId = 0;
                        } else {
                            _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
                        }
                        final boolean _tmpHadRead;
                        if (_cursorIndexOfHadRead == -1) {
                            _tmpHadRead = false;
                        } else {
                            final int _tmp = _cursor.getInt(_cursorIndexOfHadRead);
                            _tmpHadRead = (_tmp != 0);
                        }
                        // Unlike the other columns, lastModifiedTimestamp stays null both when the
                        // column is absent and when the stored value is NULL.
                        final Long _tmpLastModifiedTimestamp;
                        if (_cursorIndexOfLastModifiedTimestamp == -1) {
                            _tmpLastModifiedTimestamp = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfLastModifiedTimestamp)) {
                                _tmpLastModifiedTimestamp = null;
                            } else {
                                _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
                            }
                        }
                        final long _tmpCreatedTimestamp;
                        if (_cursorIndexOfCreatedTimestamp == -1) {
                            _tmpCreatedTimestamp = 0;
                        } else {
                            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                        }
                        // Arguments follow the SELECT order: storyId, hadRead,
                        // lastModifiedTimestamp, createAt.
                        _item_1 = new NewsFeedReadStoryEntity(_tmpStoryId,_tmpHadRead,_tmpLastModifiedTimestamp,_tmpCreatedTimestamp);
                        pMap.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
