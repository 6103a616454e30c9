/*
 * Sets both localSelect and selected on one rajya_data row to the same flag, in one transaction;
 * RajyaDataDaoImpl.updateLocalAndSelected creates it.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSelectionCallable implements Callable {
    public final RajyaDataDaoImpl dao;
    public final boolean dataArg0;
    public final long dataArg1;

    public UpdateSelectionCallable(RajyaDataDaoImpl rajyaDataDaoImpl, boolean z, long j) {
        this.dao = rajyaDataDaoImpl;
        this.dataArg0 = z;
        this.dataArg1 = j;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.updateSelectionStatement.acquire();
        supportSQLiteStatementAcquire.bindLong(1, this.dataArg0 ? 1L : 0L);
        // The one flag is bound to both positions, so this path never gives the two columns
        // different values; for example (true, 3) sets both to 1 on row 3.
        supportSQLiteStatementAcquire.bindLong(2, this.dataArg0 ? 1L : 0L);
        supportSQLiteStatementAcquire.bindLong(3, this.dataArg1);
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Release follows endTransaction in finally, so the shared statement is returned even
            // when the update fails.
            this.dao.updateSelectionStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
