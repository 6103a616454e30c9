/*
 * Writes NewsFeedWithScreenInfo entities into news_feed with INSERT OR REPLACE, binding each field
 * to a numbered placeholder. When a new row clashes with an existing row on a unique or primary
 * key, SQLite deletes the old row and inserts the new one.
 */
package app.storage.newsfeed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo;

public final class InsertOrReplaceAdapter extends EntityInsertionAdapter<NewsFeedWithScreenInfo> {
    public InsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column list fixes the bind indexes 1 to 15 used in bind. nullif(?, 0) writes a rowId
        // of 0 as NULL and passes any other value through; for example, 0 becomes NULL and 57
        // stays 57.
        return "INSERT OR REPLACE INTO `news_feed` (`storyId`,`id`,`screenCatId`,`type`,`templateID`,`data`,`minAppVersion`,`shuffle`,`rank`,`modifiedTimestamp`,`autoId`,`sectionId`,`sectionCatId`,`sectionCatName`,`sectionCatListingUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, NewsFeedWithScreenInfo entity) {
        if (entity.storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.storyId);
        }
        statement.bindLong(2, entity.id);
        statement.bindLong(3, entity.screenCatId);
        if (entity.type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.type);
        }
        if (entity.templateID == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.templateID);
        }
        if (entity.data == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.data);
        }
        statement.bindLong(7, entity.minAppVersion);
        final int _tmp = entity.shuffle ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.rank);
        if (entity.modifiedTimestamp == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.modifiedTimestamp);
        }
        // This value goes through nullif in the SQL, so an entity whose rowId is 0 is stored with
        // a NULL autoId.
        statement.bindLong(11, entity.rowId);
        final MetadataEntity _tmpMetadata = entity.metadata;
        if (_tmpMetadata != null) {
            if (_tmpMetadata.sectionId == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, _tmpMetadata.sectionId);
            }
            if (_tmpMetadata.sectionCatId == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, _tmpMetadata.sectionCatId);
            }
            if (_tmpMetadata.sectionCatName == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, _tmpMetadata.sectionCatName);
            }
            if (_tmpMetadata.sectionCatListingUrl == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, _tmpMetadata.sectionCatListingUrl);
            }
        } else {
            // A null metadata binds all four section columns as NULL. The readers treat that as
            // null metadata again, so the value survives a write and a read.
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
        }
    }
}
