/*
 * Callable behind SubscriptionConfigDaoImpl.deleteAll that empties subscription_config_data inside
 * a transaction using the shared DeleteAllStatement and returns Unit.
 */
package data.subscription;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    public final SubscriptionConfigDaoImpl dao;

    public DeleteAllCallable(SubscriptionConfigDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = dao.deleteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Release sits after endTransaction and inside finally, so the shared statement is
            // returned even when the delete throws.
            this.dao.deleteStatement.release(acquire);
        }
    }
}
