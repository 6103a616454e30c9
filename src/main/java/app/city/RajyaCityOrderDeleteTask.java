/*
 * Callable used by RajyaCityOrderDao2.deleteAll that empties rajya_city_order with the shared
 * RajyaCityOrderDeleter statement inside a transaction.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RajyaCityOrderDeleteTask implements Callable<Unit> {
    public final RajyaCityOrderDao2 dao;

    public RajyaCityOrderDeleteTask(RajyaCityOrderDao2 rajyaCityOrderDao2) {
        this.dao = rajyaCityOrderDao2;
    }

    /**
     * Acquire happens before beginTransaction and release comes after endTransaction in finally,
     * so the statement is returned whether the delete succeeds or throws; the row count from
     * executeUpdateDelete is ignored.
     */
    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.deleteAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(acquire);
        }
    }
}
