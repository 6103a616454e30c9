/*
 * Binds a StickyNotificationInfoEntity to an INSERT OR REPLACE statement for
 * sticky_notification_info. Room's EntityInsertionAdapter compiles the createQuery text, then
 * calls bind once for each entity passed to insert. The bind indexes must therefore follow the
 * column list exactly, and adding a column means changing both the SQL and bind.
 */
package app.notification.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.notification.model.StickyNotificationInfoEntity;

public final class StickyNotificationInserter extends EntityInsertionAdapter<StickyNotificationInfoEntity> {
    public StickyNotificationInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with an existing unique or primary key replaces the
        // old row instead of failing. nullif turns an autoId of 0 into NULL; for an integer
        // primary key, SQLite then assigns the next rowid. So an entity with autoId 0 gets a new
        // key, while autoId 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `sticky_notification_info` (`autoId`,`ntId`,`title`,`desc`,`contentCategory`,`img_url`,`link`,`sentTime`,`time`,`notificationId`,`osCh`,`branch_deeplink`,`contentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, StickyNotificationInfoEntity stickyNotificationInfoEntity) {
        // Indexes are 1-based and match the column list: autoId is 1, ntId 2, and so on up to
        // contentId at 13.
        supportSQLiteStatement.bindLong(1, stickyNotificationInfoEntity.getAutoId());
        // Each nullable string field is checked first and bound with bindNull when null, because
        // bindString does not accept null.
        if (stickyNotificationInfoEntity.getNId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, stickyNotificationInfoEntity.getNId());
        }
        if (stickyNotificationInfoEntity.getTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, stickyNotificationInfoEntity.getTitle());
        }
        if (stickyNotificationInfoEntity.getMessage() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, stickyNotificationInfoEntity.getMessage());
        }
        if (stickyNotificationInfoEntity.getContentCategory() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, stickyNotificationInfoEntity.getContentCategory());
        }
        if (stickyNotificationInfoEntity.getImageUrl() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, stickyNotificationInfoEntity.getImageUrl());
        }
        if (stickyNotificationInfoEntity.getLocalDeepLink() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, stickyNotificationInfoEntity.getLocalDeepLink());
        }
        // serverTime goes into the sentTime column, and the numeric fields are bound directly
        // without null checks.
        supportSQLiteStatement.bindLong(8, stickyNotificationInfoEntity.getServerTime());
        supportSQLiteStatement.bindLong(9, stickyNotificationInfoEntity.getTime());
        // notificationId is an int, widened to long for bindLong.
        supportSQLiteStatement.bindLong(10, stickyNotificationInfoEntity.getNotificationId());
        if (stickyNotificationInfoEntity.getChannelName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, stickyNotificationInfoEntity.getChannelName());
        }
        if (stickyNotificationInfoEntity.getBranchDeeplink() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, stickyNotificationInfoEntity.getBranchDeeplink());
        }
        if (stickyNotificationInfoEntity.getContentId() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, stickyNotificationInfoEntity.getContentId());
        }
    }
}
