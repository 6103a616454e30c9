/*
 * Clears subscription_status_data using the DAO's shared delete statement inside its own
 * transaction, returning Unit.INSTANCE. The statement is acquired before the transaction begins and
 * released only after it ends, whether the delete succeeded or threw.
 */
package data.subscription;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCallable2 implements Callable {
    public final SubscriptionStatusDao2 dao;

    public DeleteAllCallable2(SubscriptionStatusDao2 dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Released last so the shared statement goes back for reuse even when the delete or
            // the commit fails.
            this.dao.__preparedStmtOfDeleteAll.release(statement);
        }
    }
}
