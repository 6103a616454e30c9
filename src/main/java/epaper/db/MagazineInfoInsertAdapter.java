/*
 * Binds a MagazineInfo to the insert statement that MagazineDaoImpl.insertAll runs once for each
 * entity. Null strings become SQL NULL, and the embedded ShareInfo is flattened into the shareUrl
 * and shareImage columns.
 */
package epaper.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.epaper.commons.share.ShareInfo;
import com.valbeto.epaper.magazine.data.MagazineInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MagazineInfoInsertAdapter extends EntityInsertionAdapter<MagazineInfo> {
    public MagazineInfoInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
            // The nullif(?, 0) turns an id of 0 into NULL, which lets the database pick the key. A
            // nonzero id such as 5 instead hits OR REPLACE and overwrites any existing row with
            // that key.
            return "INSERT OR REPLACE INTO `MagazineInfo` (`epaperCode`,`name`,`desc`,`displayDate`,`thumbUrl`,`epaperDate`,`id`,`shareUrl`,`shareImage`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement, final MagazineInfo entity) {
        statement.bindLong(1, entity.epaperCode);
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        if (entity.desc == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.desc);
        }
        if (entity.displayDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.displayDate);
        }
        if (entity.thumbUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.thumbUrl);
        }
        if (entity.epaperDate == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.epaperDate);
        }
        // The raw id is bound here, and the nullif in the query is what handles the 0 case.
        statement.bindLong(7, entity.id);
        final ShareInfo _tmpShareInfo = entity.shareInfo;
        if (_tmpShareInfo != null) {
            if (_tmpShareInfo.shareUrl == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, _tmpShareInfo.shareUrl);
            }
            if (_tmpShareInfo.shareImage == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, _tmpShareInfo.shareImage);
            }
        } else {
            // A null ShareInfo fills both columns with NULL, which the reader in MagazineDaoImpl
            // maps back to a null ShareInfo.
            statement.bindNull(8);
            statement.bindNull(9);
        }
    }
}
