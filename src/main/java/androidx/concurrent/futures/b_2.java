/*
 * App code that R8 outlined into a library package (the name is R8's): runs each given SQL
 * statement on the database in order. Room's generated createAllTables and dropAllTables call it
 * with up to four statements at a time.
 */
package androidx.concurrent.futures;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class b_2 {
    public static void d(SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
