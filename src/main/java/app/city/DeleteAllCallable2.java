/*
 * Deletes every rajya_data row through the DAO's shared DELETE statement, inside a transaction,
 * and returns Unit.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable2 implements Callable {
    public final RajyaDataDaoImpl dao;

    public DeleteAllCallable2(RajyaDataDaoImpl rajyaDataDaoImpl) {
        this.dao = rajyaDataDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // Without this call endTransaction rolls back, so the delete is kept only if
            // executeUpdateDelete returned normally.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
