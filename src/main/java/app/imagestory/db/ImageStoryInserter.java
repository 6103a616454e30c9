/*
 * Binds one ImageStoryEntity onto an INSERT OR REPLACE into image_story_entity.
 * EntityInsertionAdapter compiles createQuery once and calls bind for each entity it inserts.
 */
package app.imagestory.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity;

public final class ImageStoryInserter extends EntityInsertionAdapter<ImageStoryEntity> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ImageStoryEntity imageStoryEntity) {
        // Bind indices 1 to 6 follow the column list in createQuery exactly.
        supportSQLiteStatement.bindLong(1, imageStoryEntity.widgetId);
        supportSQLiteStatement.bindLong(2, imageStoryEntity.imgStoryId);
        String shareUrl = imageStoryEntity.shareUrl;
        // Null strings must go through bindNull because bindString does not accept null.
        if (shareUrl == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, shareUrl);
        }
        supportSQLiteStatement.bindLong(4, imageStoryEntity.count);
        String images = imageStoryEntity.images;
        if (images == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, images);
        }
        supportSQLiteStatement.bindLong(6, imageStoryEntity.rowId);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite chooses autoId. A nonzero rowId
        // such as 7 is written as is and, under OR REPLACE, displaces a row it collides with.
        return "INSERT OR REPLACE INTO `image_story_entity` (`widgetId`,`imgStoryId`,`shareUrl`,`count`,`images`,`autoId`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    public ImageStoryInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
