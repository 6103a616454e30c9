/*
 * Supplies the shared compiled statement that deletes every row of magazineinfo.
 * MagazineDaoImpl.clearAll acquires it, runs it inside a transaction and releases it for reuse.
 */
package epaper.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("deprecation")
public final class MagazineInfoDeleteStatement extends SharedSQLiteStatement {
    public MagazineInfoDeleteStatement(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE from magazineinfo";
        return _query;
    }
}
