/*
 * Runs the DAO's shared __preparedStmtOfTrim statement, with the given int bound as its single
 * parameter, inside a transaction. The statement is acquired from the DAO and handed back in the
 * finally block after the transaction ends, whether the update succeeds or throws.
 */
package app.notification.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteNotificationCallable implements Callable<Object> {

    public final int ntId;
    public final NotificationDaoImpl dao;

    public DeleteNotificationCallable(NotificationDaoImpl notificationDaoImpl, int ntId) {
        this.dao = notificationDaoImpl;
        this.ntId = ntId;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfTrim.acquire();
        // The int is bound as a long to parameter 1, the only parameter this call sets.
        acquire.bindLong(1, this.ntId);
        this.dao.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfTrim.release(acquire);
        }
    }
}
