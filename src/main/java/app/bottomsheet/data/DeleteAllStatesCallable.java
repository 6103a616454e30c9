/*
 * Runs the shared delete-all-states statement inside a transaction that commits only if the delete
 * finishes.
 */
package app.bottomsheet.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllStatesCallable implements Callable<Unit> {
    public final AppOpenBottomSheetDaoImpl dao;

    public DeleteAllStatesCallable(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl) {
        this.dao = appOpenBottomSheetDaoImpl;
    }

    @Override
    public Unit call() throws Exception {
        // The statement is taken from the shared holder before the transaction begins. The finally
        // releases it after endTransaction, even when the delete throws, so the holder can hand it
        // out again.
        SupportSQLiteStatement acquire = this.dao.deleteAllStatesStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatesStatement.release(acquire);
        }
    }
}
