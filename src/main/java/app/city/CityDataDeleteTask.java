/*
 * Runs the DAO's shared delete statement inside a transaction and returns Unit, for use as a
 * Callable.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CityDataDeleteTask implements Callable<Unit> {
    public final CitySuggestionDaoImpl dao;

    public CityDataDeleteTask(CitySuggestionDaoImpl citySuggestionDaoImpl) {
        this.dao = citySuggestionDaoImpl;
    }

    /**
     * The statement is acquired before the transaction begins and released in finally after
     * endTransaction, so it goes back to the shared statement on success and on failure alike.
     */
    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        this.dao.db.beginTransaction();
        try {
            // The affected row count is discarded.
            acquire.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            this.dao.deleteStatement.release(acquire);
        }
    }
}
