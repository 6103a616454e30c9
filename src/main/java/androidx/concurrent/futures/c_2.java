/*
 * App code that R8 outlined into a library package (the name is R8's): runs a query on the
 * database and closes its cursor at once, then tells whether the database is still inside a
 * transaction. Room's generated clearAllTables runs "PRAGMA wal_checkpoint(FULL)" through it and
 * vacuums only when no transaction is open.
 */
package androidx.concurrent.futures;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c_2 {
    public static boolean d(SupportSQLiteDatabase database, String query) {
        database.query(query).close();
        return database.inTransaction();
    }
}
