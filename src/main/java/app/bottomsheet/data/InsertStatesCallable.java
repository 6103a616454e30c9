/*
 * Inserts a list of state entities through the DAO's StateInsertAdapter in one transaction. If the
 * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no part of
 * the list is kept.
 */
package app.bottomsheet.data;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertStatesCallable implements Callable<Unit> {
    public final AppOpenBottomSheetDaoImpl dao;
    public final List list;

    public InsertStatesCallable(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl, List list) {
        this.dao = appOpenBottomSheetDaoImpl;
        this.list = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.stateInsertAdapter.insert(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
