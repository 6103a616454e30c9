/*
 * Sets localSelect on one rajya_data row through the DAO's shared statement, in a transaction, and
 * returns Unit; RajyaDataDaoImpl.updateLocalSelection creates it.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLocalSelectBatchCallable implements Callable {
    public final RajyaDataDaoImpl dao;
    public final boolean dataArg0;
    public final long dataArg1;

    public UpdateLocalSelectBatchCallable(RajyaDataDaoImpl rajyaDataDaoImpl, boolean z, long j) {
        this.dao = rajyaDataDaoImpl;
        this.dataArg0 = z;
        this.dataArg1 = j;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.updateLocalSelectStatement.acquire();
        // true binds 1 and false binds 0 as the new localSelect, and the id goes to the WHERE
        // placeholder; for example (false, 7) clears localSelect on row 7 only.
        supportSQLiteStatementAcquire.bindLong(1, this.dataArg0 ? 1L : 0L);
        supportSQLiteStatementAcquire.bindLong(2, this.dataArg1);
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement is released after the transaction ends, so a failed update still frees
            // it.
            this.dao.updateLocalSelectStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
