/*
 * Binds the fields of an AppOpenBottomSheetEntity into an insert-or-replace on
 * app_open_bottom_sheet, with one placeholder per column in the order the SQL lists them.
 */
package app.bottomsheet.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity;

public final class SheetInsertAdapter extends EntityInsertionAdapter<AppOpenBottomSheetEntity> {
    public SheetInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // OR REPLACE overwrites a row whose unique key clashes instead of failing. nullif(?, 0)
        // turns an autoId of 0 into NULL, while any other value, such as 7, is written as 7.
        return "INSERT OR REPLACE INTO `app_open_bottom_sheet` (`id`,`type`,`data`,`appSession`,`startTime`,`expiry`,`minAppVersion`,`maxAppVersion`,`autoId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AppOpenBottomSheetEntity appOpenBottomSheetEntity) {
        // The six reference fields bind NULL when null. NULL startTime or expiry reads as no limit
        // in the DAO's queries. A NULL appSession makes A.appSession + 1 NULL, so that sheet never
        // passes the session query.
        if (appOpenBottomSheetEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, appOpenBottomSheetEntity.id);
        }
        if (appOpenBottomSheetEntity.type == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, appOpenBottomSheetEntity.type);
        }
        if (appOpenBottomSheetEntity.data == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, appOpenBottomSheetEntity.data);
        }
        if (appOpenBottomSheetEntity.appSession == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, appOpenBottomSheetEntity.appSession.longValue());
        }
        if (appOpenBottomSheetEntity.startTime == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, appOpenBottomSheetEntity.startTime.longValue());
        }
        if (appOpenBottomSheetEntity.expiry == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, appOpenBottomSheetEntity.expiry.longValue());
        }
        // The version bounds and autoId are primitives, so they are always bound as numbers.
        supportSQLiteStatement.bindLong(7, appOpenBottomSheetEntity.minAppVersion);
        supportSQLiteStatement.bindLong(8, appOpenBottomSheetEntity.maxAppVersion);
        supportSQLiteStatement.bindLong(9, appOpenBottomSheetEntity.autoId);
    }
}
