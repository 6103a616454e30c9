/*
 * Binds a SubscriptionStatusEntity into the seven positional parameters of an INSERT OR REPLACE
 * into subscription_status_data. Room's EntityInsertionAdapter prepares the query from createQuery
 * and calls bind for each entity it inserts.
 */
package data.subscription;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity;

public final class InsertAdapter extends EntityInsertionAdapter<SubscriptionStatusEntity> {
    public InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SubscriptionStatusEntity subscriptionStatusEntity) {
        // bindString is never given null: each nullable string column binds SQL NULL instead.
        if (subscriptionStatusEntity.subscriptionStatus == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, subscriptionStatusEntity.subscriptionStatus);
        }
        if (subscriptionStatusEntity.subscriptionType == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, subscriptionStatusEntity.subscriptionType);
        }
        if (subscriptionStatusEntity.expiryDate == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, subscriptionStatusEntity.expiryDate);
        }
        if (subscriptionStatusEntity.pt == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, subscriptionStatusEntity.pt);
        }
        // The nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds
        // 0, matching how getStatus reads it back.
        Boolean renewEnabled = subscriptionStatusEntity.renewEnabled;
        Integer b10;
        if (renewEnabled == null) {
            b10 = null;
        } else {
            b10 = renewEnabled.booleanValue() ? 1 : 0;
        }
        if (b10 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, b10.intValue());
        }
        supportSQLiteStatement.bindLong(6, subscriptionStatusEntity.autopay ? 1L : 0L);
        // Bound as a plain long. The query's nullif(?, 0) turns an autoId of 0 into NULL, while a
        // non-zero id lets OR REPLACE overwrite the row with that id.
        supportSQLiteStatement.bindLong(7, subscriptionStatusEntity.autoId);
    }

    @Override
    public String createQuery() {
        // The column order here must match bind indexes 1 to 7. Swapping either side silently
        // stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `subscription_status_data` (`subscriptionStatus`,`subscriptionType`,`expiryDate`,`pt`,`renewEnabled`,`autopay`,`autoId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }
}
