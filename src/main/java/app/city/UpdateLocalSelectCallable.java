/*
 * Runs the dao's setSelectedStatement with a flag and an id inside one transaction and returns
 * Unit, so it can be run as a coroutine Callable.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLocalSelectCallable implements Callable {
    public final CityDataDao2 dao;
    public final boolean dataArg0;
    public final long dataArg1;

    public UpdateLocalSelectCallable(CityDataDao2 cityDataDao2, boolean z, long j) {
        this.dao = cityDataDao2;
        this.dataArg0 = z;
        this.dataArg1 = j;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.setSelectedStatement.acquire();
        // The flag is bound as 1 or 0 at position 1 and the long at position 2, so the statement's
        // placeholders must follow that order.
        supportSQLiteStatementAcquire.bindLong(1, this.dataArg0 ? 1L : 0L);
        supportSQLiteStatementAcquire.bindLong(2, this.dataArg1);
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Releasing in finally hands the shared statement back even if the update throws, and
            // the transaction is ended first.
            this.dao.setSelectedStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
