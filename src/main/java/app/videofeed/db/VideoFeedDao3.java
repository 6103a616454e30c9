/*
 * Stores and reads video feed rows in the video_feed_3 table through Room, and exposes them to
 * Kotlin coroutines by taking a Continuation and returning Object. The constructor builds three
 * statement adapters that share one column order and one binding scheme: an insert that keeps
 * existing rows, an insert that overwrites them, and an update matched by id. Writes go through
 * CoroutinesRoom.execute with their own transaction, either here or in the callables of this
 * package, which reach back into the public fields. countMatchingFeedItems blocks the calling
 * thread, and getFeedItemsExcludingStory only prepares a query for a paging factory.
 */
package app.videofeed.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.DateConverters;
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VideoFeedDao3 extends VideoFeedDao2 {
  /**
   * Database that every adapter, shared statement and query in this DAO runs against; the
   * callables in this package use it directly to open their transactions.
   */
  public final RoomDatabase database;

  /**
   * Turns the three time fields into Long values before they are bound; this one instance serves
   * all three adapters.
   */
  public final DateConverters dateConverter = new DateConverters();

  /**
   * Used by insertFeedItemRows through InsertAllIdsCallable; a row that hits a constraint conflict
   * is skipped, and its returned id is -1.
   */
  public final EntityInsertionAdapter insertOrIgnoreAdapter;

  /**
   * Used by insertFeedItem; on a conflict SQLite deletes the existing row and writes the new one,
   * so nothing of the old row survives.
   */
  public final EntityInsertionAdapter insertOrReplaceAdapter;

  /**
   * Used by updateFeedItems through UpdateAllCallable; each entity updates the row whose id equals
   * its own row id.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public final ClearAllStatement clearAllStatement;

  public VideoFeedDao3(final RoomDatabase __db) {
    this.database = __db;
    // Parameters 1 to 14 must follow the column list in createQuery exactly, so a column added to
    // the query must also be bound here and in the other two adapters.
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<VideoFeedItemEntity>(__db) {
      @Override
      public final String createQuery() {
        // nullif(?, 0) sends NULL to the id column whenever the bound row id is 0, so a zero id is
        // never written as a literal value.
        return "INSERT OR IGNORE INTO `video_feed_3` (`storyId`,`mediaId`,`templateType`,`category`,`author`,`location`,`videoSummary`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`header`,`rank`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, VideoFeedItemEntity entity) {
        // storyId is bound from a primitive long, so it is never NULL, unlike the string and time
        // columns that follow.
        statement.bindLong(1, entity.getStoryId());
        final String _tmpMediaId = entity.getMediaId();
        if (_tmpMediaId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpMediaId);
        }
        final String _tmpTemplateType = entity.getTemplateType();
        if (_tmpTemplateType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpTemplateType);
        }
        final String _tmpCategory = entity.getCategory();
        if (_tmpCategory == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpCategory);
        }
        final String _tmpAuthor = entity.getAuthor();
        if (_tmpAuthor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpAuthor);
        }
        final String _tmpLocation = entity.getLocation();
        if (_tmpLocation == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpLocation);
        }
        final String _tmpVideoSummary = entity.getVideoSummary();
        if (_tmpVideoSummary == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpVideoSummary);
        }
        final String _tmpShareUri = entity.getShareUri();
        if (_tmpShareUri == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpShareUri);
        }
        // A null result from the converter is stored as SQL NULL rather than as a number.
        final Long _tmp = dateConverter.toTimestamp(entity.getPublishTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = dateConverter.toTimestamp(entity.getModifiedTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = dateConverter.toTimestamp(entity.getVideoPublishedTime());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final String _tmpHeader = entity.getHeader();
        if (_tmpHeader == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpHeader);
        }
        statement.bindLong(13, entity.getRank());
        // A row id of 0 bound here turns into NULL through the nullif in the query.
        statement.bindLong(14, entity.getRowId());
      }
    };
    // Same columns and bindings as the ignore adapter; only the conflict clause differs.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<VideoFeedItemEntity>(__db) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `video_feed_3` (`storyId`,`mediaId`,`templateType`,`category`,`author`,`location`,`videoSummary`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`header`,`rank`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, VideoFeedItemEntity entity) {
        statement.bindLong(1, entity.getStoryId());
        final String _tmpMediaId = entity.getMediaId();
        if (_tmpMediaId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpMediaId);
        }
        final String _tmpTemplateType = entity.getTemplateType();
        if (_tmpTemplateType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpTemplateType);
        }
        final String _tmpCategory = entity.getCategory();
        if (_tmpCategory == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpCategory);
        }
        final String _tmpAuthor = entity.getAuthor();
        if (_tmpAuthor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpAuthor);
        }
        final String _tmpLocation = entity.getLocation();
        if (_tmpLocation == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpLocation);
        }
        final String _tmpVideoSummary = entity.getVideoSummary();
        if (_tmpVideoSummary == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpVideoSummary);
        }
        final String _tmpShareUri = entity.getShareUri();
        if (_tmpShareUri == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpShareUri);
        }
        final Long _tmp = dateConverter.toTimestamp(entity.getPublishTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = dateConverter.toTimestamp(entity.getModifiedTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = dateConverter.toTimestamp(entity.getVideoPublishedTime());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final String _tmpHeader = entity.getHeader();
        if (_tmpHeader == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpHeader);
        }
        statement.bindLong(13, entity.getRank());
        statement.bindLong(14, entity.getRowId());
      }
    };
    // UPDATE OR REPLACE means that when the new values break a uniqueness constraint, the other
    // conflicting row is deleted instead of the update failing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoFeedItemEntity>(__db) {
      @Override
      public final String createQuery() {
        return "UPDATE OR REPLACE `video_feed_3` SET `storyId` = ?,`mediaId` = ?,`templateType` = ?,`category` = ?,`author` = ?,`location` = ?,`videoSummary` = ?,`shareUri` = ?,`publishTime` = ?,`modifiedTime` = ?,`videoPublishedTime` = ?,`header` = ?,`rank` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, VideoFeedItemEntity entity) {
        statement.bindLong(1, entity.getStoryId());
        final String _tmpMediaId = entity.getMediaId();
        if (_tmpMediaId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpMediaId);
        }
        final String _tmpTemplateType = entity.getTemplateType();
        if (_tmpTemplateType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpTemplateType);
        }
        final String _tmpCategory = entity.getCategory();
        if (_tmpCategory == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpCategory);
        }
        final String _tmpAuthor = entity.getAuthor();
        if (_tmpAuthor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpAuthor);
        }
        final String _tmpLocation = entity.getLocation();
        if (_tmpLocation == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpLocation);
        }
        final String _tmpVideoSummary = entity.getVideoSummary();
        if (_tmpVideoSummary == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpVideoSummary);
        }
        final String _tmpShareUri = entity.getShareUri();
        if (_tmpShareUri == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpShareUri);
        }
        final Long _tmp = dateConverter.toTimestamp(entity.getPublishTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = dateConverter.toTimestamp(entity.getModifiedTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = dateConverter.toTimestamp(entity.getVideoPublishedTime());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final String _tmpHeader = entity.getHeader();
        if (_tmpHeader == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpHeader);
        }
        statement.bindLong(13, entity.getRank());
        // Parameter 14 sets id and parameter 15 fills the WHERE clause, and both carry the same
        // row id, so an entity with row id 5 rewrites row 5 in place and never moves it. A row id
        // with no matching row updates nothing.
        statement.bindLong(14, entity.getRowId());
        statement.bindLong(15, entity.getRowId());
      }
    };
    this.clearAllStatement = new ClearAllStatement(__db);
  }

  /**
   * Empties the whole feed table inside a write transaction. The shared statement is released in
   * finally, so it can be reused even when the delete throws.
   */
  @Override
  public Object deleteAllFeedItems(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Selects every row whose storyId differs from the given one, ordered by rank with id as the tie
   * breaker, so equal ranks keep a stable order. The acquired statement passes to
   * VideoFeedDataSourceFactory and is not released here.
   */
  @Override
  public VideoFeedDataSourceFactory getFeedItemsExcludingStory(final long differentStoryId) {
    final String _sql = "SELECT * FROM video_feed_3 WHERE storyId != ? ORDER BY rank ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, differentStoryId);
    return new VideoFeedDataSourceFactory(this, _statement);
  }

  @Override
  public Object insertFeedItems(final List<VideoFeedItemEntity> videoItemList,
      final Continuation<? super List<Long>> $completion) {
    // runs the base class insert logic inside one database transaction
    return RoomDatabaseKt.withTransaction(database,
        (Function1<Continuation<? super List<Long>>, Object>) (__cont) -> VideoFeedDao3.super.insertFeedItems(videoItemList, __cont), $completion);
  }

  /**
   * Inserts the list with the ignore adapter and returns one row id per item in list order, with
   * -1 where an item was skipped because of a conflict.
   */
  @Override
  public Object insertFeedItemRows(final List<VideoFeedItemEntity> videoItemList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new InsertAllIdsCallable(this, videoItemList), $completion);
  }

  /**
   * Inserts or overwrites one item with the replace adapter and returns its row id; the exception
   * path skips setTransactionSuccessful, so the write is rolled back.
   */
  @Override
  public Object insertFeedItem(final VideoFeedItemEntity videoItem,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = insertOrReplaceAdapter.insertAndReturnId(videoItem);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs UpdateRankCallable on the write path; the SQL for this lives in that class.
   */
  @Override
  public Object updateFeedRanks(final List videoItems,
      final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new UpdateRankCallable(this, videoItems), $completion);
  }

  /**
   * Updates all items by id in one transaction and resolves to the number of rows changed.
   */
  @Override
  public Object updateFeedItems(final List videoItems,
      final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new UpdateAllCallable(this, videoItems), $completion);
  }

  /**
   * Blocking count of rows whose storyId is in the first list or whose mediaId is in the second; a
   * row that matches both lists is counted once.
   */
  @Override
  public int countMatchingFeedItems(final ArrayList<Long> newStoryIds,
      final ArrayList<String> mediaIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With 2 story ids and 3 media ids, the SQL becomes WHERE (storyId IN (?,?)) OR (mediaId IN
    // (?,?,?)) with 5 arguments. An empty list yields IN (), which SQLite treats as matching
    // nothing.
    _stringBuilder.append("SELECT count(storyId) FROM video_feed_3 WHERE (storyId IN (");
    final int _inputSize = newStoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) OR (mediaId IN (");
    final int _inputSize_1 = mediaIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : newStoryIds) {
      // A null id binds as NULL, which equals nothing inside IN, so it adds no matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Media ids start right after the story ids: with 2 story ids they bind at 3, 4 and 5.
    _argIndex = 1 + newStoryIds.size();
    for (String _item_1 : mediaIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Room's guard against running this blocking read from a context that belongs to a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row, so the 0 fallback only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the success and the failure
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
