/*
 * Turns each page of rows from the news feed query into SocialCategoryFeed items, each pairing a
 * NewsFeedWithScreenInfo with the activity counts and read-story record for that row's story id.
 * convertRows walks the cursor twice. The first pass gathers the distinct story ids, the factory's
 * store then fills both lookup maps in one batch each, and the second pass builds the items and
 * takes their related records from those maps. The factory supplies the query and the store, so
 * every source keeps a reference to it.
 */
package app.storage.newsfeed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity;
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo;
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

import java.util.ArrayList;
import java.util.List;

public final class NewsFeedDataSource extends LimitOffsetDataSource<SocialCategoryFeed> {
    /**
     * Gives convertRows access to the store that loads the related counts and read stories for a
     * page.
     */
    public final NewsFeedDataSourceFactory factory;

    /**
     * The flag passed as true makes the base class run its count and page queries inside a
     * transaction. The listed tables are the ones whose changes invalidate this source.
     */
    public NewsFeedDataSource(final NewsFeedDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery query, String... tableNames) {
        super(db, query, true, tableNames);
        this.factory = factory;
    }

    @Override
    public final List<SocialCategoryFeed> convertRows(Cursor cursor) {
        // Columns are looked up by name once per page. If the query lacks any of these columns,
        // getColumnIndexOrThrow throws before any row is read.
        int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfScreenCatId = CursorUtil.getColumnIndexOrThrow(cursor, "screenCatId");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(cursor, "templateID");
        int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(cursor, "minAppVersion");
        int _cursorIndexOfShuffle = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle");
        int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
        int _cursorIndexOfModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTimestamp");
        int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
        int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
        int _cursorIndexOfSectionCatId = CursorUtil.getColumnIndexOrThrow(cursor, "sectionCatId");
        int _cursorIndexOfSectionCatName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionCatName");
        int _cursorIndexOfSectionCatListingUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sectionCatListingUrl");
        // Both maps are keyed by story id with null placeholder values, so a story shared by
        // several rows is requested only once. For example, rows with story ids 5, 5 and 9 give
        // the keys {5, 9}.
        LongSparseArray<ActivitiesCountsEntity> _collectionCounts = new LongSparseArray<>();
        LongSparseArray<NewsFeedReadStoryEntity> _collectionStories = new LongSparseArray<>();
        while(cursor.moveToNext()) {
            if (!cursor.isNull(_cursorIndexOfStoryId)) {
                _collectionCounts.put(cursor.getLong(_cursorIndexOfStoryId), null);
            }
            if (!cursor.isNull(_cursorIndexOfStoryId)) {
                _collectionStories.put(cursor.getLong(_cursorIndexOfStoryId), null);
            }
        }
        // Rewinds to just before the first row, so the second loop's moveToNext starts at row
        // zero. Without this the second pass would see no rows and return an empty list.
        cursor.moveToPosition(-1);
        // These calls must finish before the second pass, because the values it reads come only
        // from what they leave in the maps. A key still mapped to null gives that row a null
        // counts or story.
        this.factory
                .store
                .fillActivitiesCounts(_collectionCounts);
        this.factory
                .store
                .fillReadStories(_collectionStories);
        // The list is sized to the page's row count, since every row adds exactly one item.
        final List<SocialCategoryFeed> _result = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()) {
            final NewsFeedWithScreenInfo _tmpNews;
            // When every column is null the row still yields an item, with a null news part.
            if (cursor.isNull(_cursorIndexOfStoryId) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfScreenCatId) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfTemplateId) && cursor.isNull(_cursorIndexOfData) && cursor.isNull(_cursorIndexOfMinAppVersion) && cursor.isNull(_cursorIndexOfShuffle) && cursor.isNull(_cursorIndexOfRank) && cursor.isNull(_cursorIndexOfModifiedTimestamp) && cursor.isNull(_cursorIndexOfAutoId) && cursor.isNull(_cursorIndexOfSectionId) && cursor.isNull(_cursorIndexOfSectionCatId) && cursor.isNull(_cursorIndexOfSectionCatName) && cursor.isNull(_cursorIndexOfSectionCatListingUrl)) {
                _tmpNews = null;
            } else {
                final Long _tmpStoryId;
                if (cursor.isNull(_cursorIndexOfStoryId)) {
                    _tmpStoryId = null;
                } else {
                    _tmpStoryId = cursor.getLong(_cursorIndexOfStoryId);
                }
                final long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final long _tmpScreenCatId;
                _tmpScreenCatId = cursor.getLong(_cursorIndexOfScreenCatId);
                final String _tmpType;
                _tmpType = cursor.getString(_cursorIndexOfType);
                final String _tmpTemplateId;
                _tmpTemplateId = cursor.getString(_cursorIndexOfTemplateId);
                final String _tmpData;
                _tmpData = cursor.getString(_cursorIndexOfData);
                final long _tmpMinAppVersion;
                _tmpMinAppVersion = cursor.getLong(_cursorIndexOfMinAppVersion);
                final boolean _tmpShuffle;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfShuffle);
                // Shuffle is stored as an integer, and any nonzero value reads as true: 1 gives
                // true, 0 gives false.
                _tmpShuffle = _tmp_1 != 0;
                final int _tmpRank;
                _tmpRank = cursor.getInt(_cursorIndexOfRank);
                final Long _tmpModifiedTimestamp;
                if (cursor.isNull(_cursorIndexOfModifiedTimestamp)) {
                    _tmpModifiedTimestamp = null;
                } else {
                    _tmpModifiedTimestamp = cursor.getLong(_cursorIndexOfModifiedTimestamp);
                }
                final MetadataEntity _tmpMetaInfo;
                // Meta info is null only when all four section columns are null. If any one of
                // them is set, a MetadataEntity is built and the other fields may be null.
                if (cursor.isNull(_cursorIndexOfSectionId) && cursor.isNull(_cursorIndexOfSectionCatId) && cursor.isNull(_cursorIndexOfSectionCatName) && cursor.isNull(_cursorIndexOfSectionCatListingUrl)) {
                    _tmpMetaInfo = null;
                } else {
                    final String _tmpSectionId;
                    _tmpSectionId = cursor.getString(_cursorIndexOfSectionId);
                    final String _tmpSectionCatId;
                    _tmpSectionCatId = cursor.getString(_cursorIndexOfSectionCatId);
                    final String _tmpSectionCatName;
                    _tmpSectionCatName = cursor.getString(_cursorIndexOfSectionCatName);
                    final String _tmpSectionCatListingUrl;
                    _tmpSectionCatListingUrl = cursor.getString(_cursorIndexOfSectionCatListingUrl);
                    _tmpMetaInfo = new MetadataEntity(_tmpSectionId,_tmpSectionCatId,_tmpSectionCatName,_tmpSectionCatListingUrl);
                }
                _tmpNews = new NewsFeedWithScreenInfo(_tmpStoryId,_tmpId,_tmpScreenCatId,_tmpType,_tmpTemplateId,_tmpData,_tmpMinAppVersion,_tmpShuffle,_tmpRank,_tmpModifiedTimestamp,_tmpMetaInfo);
                // rowId is not a constructor argument, so it is assigned from autoId after
                // construction.
                _tmpNews.rowId = cursor.getLong(_cursorIndexOfAutoId);
            }
            final ActivitiesCountsEntity _tmpMCounts;
            // Rows without a story id get null counts and a null read story, matching the first
            // pass, which added no key for them.
            if (!cursor.isNull(_cursorIndexOfStoryId)) {
                _tmpMCounts = _collectionCounts.get(cursor.getLong(_cursorIndexOfStoryId));
            } else {
                _tmpMCounts = null;
            }
            final NewsFeedReadStoryEntity _tmpNStory;
            if (!cursor.isNull(_cursorIndexOfStoryId)) {
                _tmpNStory = _collectionStories.get(cursor.getLong(_cursorIndexOfStoryId));
            } else {
                _tmpNStory = null;
            }
            final SocialCategoryFeed _item;
            // Items are added in cursor order, so the page keeps the query's ordering.
            _item = new SocialCategoryFeed(_tmpNews,_tmpMCounts,_tmpNStory);
            _result.add(_item);
        }
        return _result;
    }
}
