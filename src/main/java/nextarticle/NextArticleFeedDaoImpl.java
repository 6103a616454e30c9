/*
 * Implements the next-article DAO on Room. Writes go through insert adapters, a shared delete
 * statement and small Callable classes that CoroutinesRoom runs off the caller's thread; reads
 * build lists of NextArticleFeed. observeFeed reads the feed-info rows of a screen category and
 * collects their nextArticleIds. It then batch-loads the feed items and activity counts whose
 * storyId matches those ids, and pairs each info row with them. The relation loaders fill
 * caller-supplied maps in place and split large key sets to stay under the bind limit. Every
 * helper works on the one RoomDatabase held here, and the list-level insert and delete run the
 * interface defaults inside a single transaction.
 */
package nextarticle;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.DateConverters;

import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity;
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity;
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NextArticleFeedDaoImpl implements NextArticleDao {
  // Database shared with every callable in this package; they begin and end transactions on it
  // directly, so all of this DAO's work goes through this one instance.
  public final RoomDatabase __db;

  // Insert adapter for feed-info rows, used by InsertFeedInfoCallable; its statement skips rows
  // that clash with an existing key instead of failing.
  public final FeedInfoInsertAdapter __insertionAdapterOfNextArticleFeedInfoEntity;

  // Insert adapter for feed-item rows, used by InsertFeedItemCallable; its INSERT OR REPLACE
  // overwrites any existing row that holds the same key.
  public final EntityInsertionAdapter<NextArticleFeedItemEntity> __insertionAdapterOfNextArticleFeedItemEntity;

  // Shared delete-by-category statement; DeleteByCategoryCallable acquires it, binds the category
  // and releases it around each use, so it is reused rather than recompiled.
  public final DeleteByCategoryStatement __preparedStmtOfDeleteByCategory;

  public final DateConverters __dateConverters = new DateConverters();

  // Builds the adapters and the shared statement against the given database once, so every later
  // call reuses them instead of rebuilding the SQL.
  public NextArticleFeedDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNextArticleFeedInfoEntity = new FeedInfoInsertAdapter(__db);
    this.__insertionAdapterOfNextArticleFeedItemEntity = new EntityInsertionAdapter<NextArticleFeedItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes parameter indices 1 to 10 used by bind below; adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `next_article_feed_item` (`storyId`,`templateType`,`header`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`articleLockType`,`podcast`,`blog`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NextArticleFeedItemEntity entity) {
        // storyId is a primitive and is always bound; each nullable field below binds NULL instead
        // of a value when it is absent.
        statement.bindLong(1, entity.storyId);
        if (entity.templateType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.templateType);
        }
        if (entity.header == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.header);
        }
        if (entity.shareUri == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.shareUri);
        }
        // Dates are stored as long timestamps; when the converter yields null the column is
        // written as NULL, so a missing videoPublishedTime binds NULL at index 7.
        final Long _tmp = DateConverters.toTimestamp(entity.publishTime);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = DateConverters.toTimestamp(entity.modifiedTime);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.toTimestamp(entity.videoPublishedTime);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (entity.articleLockType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.articleLockType);
        }
        if (entity.podcast == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.podcast);
        }
        if (entity.blog == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.blog);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<NextArticleFeedItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR REPLACE `next_article_feed_item` SET `storyId` = ?,`templateType` = ?,`header` = ?,`shareUri` = ?,`publishTime` = ?,`modifiedTime` = ?,`videoPublishedTime` = ?,`articleLockType` = ?,`podcast` = ?,`blog` = ? WHERE `storyId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NextArticleFeedItemEntity entity) {
        statement.bindLong(1, entity.storyId);
        if (entity.templateType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.templateType);
        }
        if (entity.header == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.header);
        }
        if (entity.shareUri == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.shareUri);
        }
        final Long _tmp = DateConverters.toTimestamp(entity.publishTime);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = DateConverters.toTimestamp(entity.modifiedTime);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.toTimestamp(entity.videoPublishedTime);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (entity.articleLockType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.articleLockType);
        }
        if (entity.podcast == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.podcast);
        }
        if (entity.blog == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.blog);
        }
        statement.bindLong(11, entity.storyId);
      }
    };
    // Created last, after the adapters; every DeleteByCategoryCallable reuses this one statement,
    // acquiring and releasing it around each delete.
    this.__preparedStmtOfDeleteByCategory = new DeleteByCategoryStatement(__db);
  }

  @Override
  public Object insertFeedInfo(final NextArticleFeedInfoEntity feedInfo,
      final Continuation $completion) {
    // The true flag runs the callable inside a transaction on Room's coroutine executor; the
    // result reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, true, new InsertFeedInfoCallable(this, feedInfo), $completion);
  }

  @Override
  public Object insertFeedItem(final NextArticleFeedItemEntity feedItem,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertFeedItemCallable(this, feedItem), $completion);
  }

  @Override
  public Flow<List<NextArticleFeed>> observeFeed(final long screenId) {
    // Rows come back ordered by id ascending, and the result list keeps exactly that order with
    // one entry per row.
    final String _sql = "SELECT * FROM next_article_feed_info WHERE screenCatId=? ORDER BY id ASC ";
    // The bound query lives as long as the flow and is released only in finalize, because each
    // re-run after a table change reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    // Listing all three tables makes the flow re-run and emit a fresh list when feed items,
    // activity counts or feed info change, not only the info table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"next_article_feed_item","activities_counts","next_article_feed_info"}, new Callable<List<NextArticleFeed>>() {
      @Override
      @NonNull
      public List<NextArticleFeed> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // getColumnIndexOrThrow fails fast if the info table lacks a column, unlike the relation
          // loaders below, which fall back to defaults for missing columns.
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfScreenCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenCatId");
          final int _cursorIndexOfNextArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextArticleId");
          final int _cursorIndexOfNextArticleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "nextArticleCategory");
          final int _cursorIndexOfIsShowLocalCatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowLocalCatLink");
          final int _cursorIndexOfLastFetchedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchedTimestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Both maps are keyed by nextArticleId; the first pass records keys with null values,
          // and a repeated id collapses into one key, so each related row is fetched once.
          final LongSparseArray<NextArticleFeedItemEntity> _collectionRelations = new LongSparseArray<NextArticleFeedItemEntity>();
          final LongSparseArray<ActivitiesCountsEntity> _collectionRelations_1 = new LongSparseArray<ActivitiesCountsEntity>();
          while (_cursor.moveToNext()) {
            _collectionRelations.put(_cursor.getLong(_cursorIndexOfNextArticleId), null);
            _collectionRelations_1.put(_cursor.getLong(_cursorIndexOfNextArticleId), null);
          }
          // Rewinds to before the first row so the second loop reads every row again after the
          // related rows have been loaded.
          _cursor.moveToPosition(-1);
          // Both calls fill the maps in place; an id with no matching item or counts row keeps its
          // null value, which then reaches NextArticleFeed as null.
          loadFeedItems(_collectionRelations);
          loadActivityCounts(_collectionRelations_1);
          final List<NextArticleFeed> _result = new ArrayList<NextArticleFeed>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NextArticleFeedInfoEntity _tmpFeedInfo;
            // Only when every column is NULL is the feed info left null; the related item and
            // counts are still looked up and the entry is still added to the result.
            if (_cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfScreenCatId) && _cursor.isNull(_cursorIndexOfNextArticleId) && _cursor.isNull(_cursorIndexOfNextArticleCategory) && _cursor.isNull(_cursorIndexOfIsShowLocalCatLink) && _cursor.isNull(_cursorIndexOfLastFetchedTimestamp) && _cursor.isNull(_cursorIndexOfId)) {
              _tmpFeedInfo = null;
            } else {
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
              final long _tmpScreenCatId;
              _tmpScreenCatId = _cursor.getLong(_cursorIndexOfScreenCatId);
              final long _tmpNextArticleId;
              _tmpNextArticleId = _cursor.getLong(_cursorIndexOfNextArticleId);
              final String _tmpNextArticleCategory;
              _tmpNextArticleCategory = _cursor.getString(_cursorIndexOfNextArticleCategory);
              final boolean _tmpIsShowLocalCatLink;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsShowLocalCatLink);
              // The flag is stored as an integer, so any non-zero value reads as true.
              _tmpIsShowLocalCatLink = _tmp != 0;
              final long _tmpLastFetchedTimestamp;
              _tmpLastFetchedTimestamp = _cursor.getLong(_cursorIndexOfLastFetchedTimestamp);
              _tmpFeedInfo = new NextArticleFeedInfoEntity(_tmpStoryId,_tmpScreenCatId,_tmpNextArticleId,_tmpNextArticleCategory,_tmpIsShowLocalCatLink,_tmpLastFetchedTimestamp);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              // id is not a constructor argument, so it is set on the entity after construction.
              _tmpFeedInfo.rowId = _tmpId;
            }
            // Looked up by the row's nextArticleId; two info rows with the same id receive the
            // same item and counts objects.
            final NextArticleFeedItemEntity _item = _collectionRelations.get(_cursor.getLong(_cursorIndexOfNextArticleId));
            final ActivitiesCountsEntity _item_1 = _collectionRelations_1.get(_cursor.getLong(_cursorIndexOfNextArticleId));
            _result.add(new NextArticleFeed(_tmpFeedInfo,_item,_item_1));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getNextArticleIds(final long categoryId,
      final Continuation $completion) {
    // Selects this category's nextArticleIds that no other category also references. Example:
    // category 5 holds ids 10 and 11, category 7 holds 11; both placeholders get 5, the subquery
    // yields 11, and the result is [10].
    final String _sql = "SELECT nextArticleId FROM next_article_feed_info WHERE nextArticleId NOT IN (SELECT nextArticleId FROM next_article_feed_info WHERE screenCatId !=?) AND screenCatId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    // The false flag runs without a transaction; NextArticleIdsCallable releases the query after
    // reading, so each call acquires a fresh one here.
    return CoroutinesRoom.execute(__db, false, new NextArticleIdsCallable(this, _statement), $completion);
  }

  @Override
  public Object deleteFeedItems(final List feedItems,
      final Continuation $completion) {
    // Runs in a transaction; the callable builds an IN list with one placeholder per element of
    // feedItems.
    return CoroutinesRoom.execute(__db, true, new DeleteFeedItemsCallable(this, feedItems), $completion);
  }

  // Fills _map in place: its keys are storyIds to look up, and each value becomes the matching
  // feed item. Keys with no matching row keep whatever value they already held, which is null when
  // called from observeFeed.
  public void loadFeedItems(@NonNull final LongSparseArray<NextArticleFeedItemEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind limit the keys are split into chunks, each loaded by a recursive call and
    // copied back with putAll. With a limit of 999 and 2500 keys, the chunks hold 999, 999 and 502
    // keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Load in chunks so each query stays within the bind parameter limit
      LongSparseArray<NextArticleFeedItemEntity> _tmpInnerMap = new LongSparseArray<NextArticleFeedItemEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFeedItems(_tmpInnerMap);
          // putAll overwrites this chunk's entries in _map with what the chunk loaded, including
          // nulls for ids that were not found.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<NextArticleFeedItemEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; it is skipped when the key count is an exact multiple of
      // the limit.
      if (_tmpIndex > 0) {
        loadFeedItems(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `storyId`,`templateType`,`header`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`articleLockType`,`podcast`,`blog` FROM `next_article_feed_item` WHERE `storyId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; the loop below binds keys in the map's sorted key order to
    // positions 1 through n.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storyId");
      // Without a storyId column the rows cannot be matched to keys, so the map is returned
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndex(_cursor, "storyId");
      final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndex(_cursor, "templateType");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndex(_cursor, "header");
      final int _cursorIndexOfShareUri = CursorUtil.getColumnIndex(_cursor, "shareUri");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndex(_cursor, "publishTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndex(_cursor, "modifiedTime");
      final int _cursorIndexOfVideoPublishedTime = CursorUtil.getColumnIndex(_cursor, "videoPublishedTime");
      final int _cursorIndexOfArticleLockType = CursorUtil.getColumnIndex(_cursor, "articleLockType");
      final int _cursorIndexOfPodcast = CursorUtil.getColumnIndex(_cursor, "podcast");
      final int _cursorIndexOfBlog = CursorUtil.getColumnIndex(_cursor, "blog");
      while (_cursor.moveToNext()) {
        final long _key;
        _key = _cursor.getLong(_itemKeyIndex);
        // Rows whose storyId was not requested are ignored.
        if (_map.containsKey(_key)) {
          final long _tmpStoryId;
          // A missing column leaves the field at a default: 0 for numbers and null for strings and
          // dates.
          if (_cursorIndexOfStoryId == -1) {
            _tmpStoryId = 0;
          } else {
            _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
          }
          final String _tmpTemplateType;
          if (_cursorIndexOfTemplateType == -1) {
            _tmpTemplateType = null;
          } else {
            _tmpTemplateType = _cursor.getString(_cursorIndexOfTemplateType);
          }
          final String _tmpHeader;
          if (_cursorIndexOfHeader == -1) {
            _tmpHeader = null;
          } else {
            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
          }
          final String _tmpShareUri;
          if (_cursorIndexOfShareUri == -1) {
            _tmpShareUri = null;
          } else {
            _tmpShareUri = _cursor.getString(_cursorIndexOfShareUri);
          }
          final Date _tmpPublishTime;
          if (_cursorIndexOfPublishTime == -1) {
            _tmpPublishTime = null;
          } else {
            final Long _tmp;
            // NULL is checked before reading because getLong would turn a NULL timestamp into 0.
            if (_cursor.isNull(_cursorIndexOfPublishTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPublishTime);
            }
            _tmpPublishTime = DateConverters.toDate(_tmp);
          }
          final Date _tmpModifiedTime;
          if (_cursorIndexOfModifiedTime == -1) {
            _tmpModifiedTime = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
            }
            _tmpModifiedTime = DateConverters.toDate(_tmp_1);
          }
          final Date _tmpVideoPublishedTime;
          if (_cursorIndexOfVideoPublishedTime == -1) {
            _tmpVideoPublishedTime = null;
          } else {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVideoPublishedTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVideoPublishedTime);
            }
            _tmpVideoPublishedTime = DateConverters.toDate(_tmp_2);
          }
          final String _tmpArticleLockType;
          if (_cursorIndexOfArticleLockType == -1) {
            _tmpArticleLockType = null;
          } else {
            _tmpArticleLockType = _cursor.getString(_cursorIndexOfArticleLockType);
          }
          final String _tmpPodcast;
          if (_cursorIndexOfPodcast == -1) {
            _tmpPodcast = null;
          } else {
            _tmpPodcast = _cursor.getString(_cursorIndexOfPodcast);
          }
          final String _tmpBlog;
          if (_cursorIndexOfBlog == -1) {
            _tmpBlog = null;
          } else {
            _tmpBlog = _cursor.getString(_cursorIndexOfBlog);
          }
          final NextArticleFeedItemEntity _item_1 = new NextArticleFeedItemEntity(_tmpStoryId,_tmpTemplateType,_tmpHeader,_tmpShareUri,_tmpPublishTime,_tmpModifiedTime,_tmpVideoPublishedTime,_tmpArticleLockType,_tmpPodcast,_tmpBlog);
          // Replaces this key's placeholder value with the entity built from the row.
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunked, in-place lookup as loadFeedItems, against activities_counts; observeFeed passes
  // nextArticleIds as keys, which are matched to storyId.
  public void loadActivityCounts(@NonNull final LongSparseArray<ActivitiesCountsEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Load in chunks so each query stays within the bind parameter limit
      LongSparseArray<ActivitiesCountsEntity> _tmpInnerMap = new LongSparseArray<ActivitiesCountsEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadActivityCounts(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ActivitiesCountsEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadActivityCounts(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `storyId`,`bookmark`,`bookmarkClickTime` FROM `activities_counts` WHERE `storyId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndex(_cursor, "storyId");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
      final int _cursorIndexOfBookmarkClickTime = CursorUtil.getColumnIndex(_cursor, "bookmarkClickTime");
      while (_cursor.moveToNext()) {
        final long _key;
        _key = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_key)) {
          final long _tmpStoryId;
          if (_cursorIndexOfStoryId == -1) {
            _tmpStoryId = 0;
          } else {
            _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
          }
          final boolean _tmpBookmark;
          // Missing columns default to false and 0.
          if (_cursorIndexOfBookmark == -1) {
            _tmpBookmark = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBookmark);
            // Stored as an integer; any non-zero value means bookmarked.
            _tmpBookmark = _tmp != 0;
          }
          final long _tmpBookmarkClickTime;
          if (_cursorIndexOfBookmarkClickTime == -1) {
            _tmpBookmarkClickTime = 0;
          } else {
            _tmpBookmarkClickTime = _cursor.getLong(_cursorIndexOfBookmarkClickTime);
          }
          // The constructor takes storyId, bookmark, then click time, the select's column order.
          final ActivitiesCountsEntity _item_1 = new ActivitiesCountsEntity(_tmpStoryId,_tmpBookmark,_tmpBookmarkClickTime);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object insertNextArticleFeedInfoList(final List<NextArticleFeed> nextArticleFeedList,
      final Continuation<? super List<Long>> $completion) {
    // Runs the interface's default implementation inside one suspending transaction, so all the
    // writes it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NextArticleDao.DefaultImpls.insertNextArticleFeedInfoList(NextArticleFeedDaoImpl.this, nextArticleFeedList, __cont), $completion);
  }

  public Object deleteByCategory(final long screenCatId, final Continuation $completion) {
    // Runs the shared delete statement through DeleteByCategoryCallable with the transaction flag
    // set.
    return CoroutinesRoom.execute(__db, true, new DeleteByCategoryCallable(this,screenCatId), $completion);
  }

  @Override
  public Object deleteAllNextArticleFeedData(final long screenCatId,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation for this category inside one suspending
    // transaction, so its separate deletes succeed or fail as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NextArticleDao.DefaultImpls.deleteAllNextArticleFeedData(NextArticleFeedDaoImpl.this, screenCatId, __cont), $completion);
  }
}
