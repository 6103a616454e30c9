/*
 * Deletes every row of activities_counts with the shared DeleteAllStatement inside a transaction
 * and returns Unit.
 */
package activities;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCall implements Callable<Unit> {
    public final ActivityCountsDaoImpl dao;

    public DeleteAllCall(ActivityCountsDaoImpl activityCountsDaoImpl) {
        this.dao = activityCountsDaoImpl;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteAllStatement.acquire();
        this.dao.__db.beginTransaction();
        try {
            // The affected row count is ignored; an empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Released in finally, so the shared statement is returned even when the delete
            // throws.
            this.dao.__preparedStmtOfDeleteAllStatement.release(_stmt);
        }
    }
}
