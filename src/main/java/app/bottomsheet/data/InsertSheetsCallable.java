/*
 * Inserts a list of bottom sheet entities through the DAO's SheetInsertAdapter as one transaction.
 * setTransactionSuccessful is reached only after the whole list is written, so a failure partway
 * through rolls back every row in endTransaction.
 */
package app.bottomsheet.data;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSheetsCallable implements Callable<Unit> {
    public final AppOpenBottomSheetDaoImpl dao;
    public final List list;

    public InsertSheetsCallable(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl, List list) {
        this.dao = appOpenBottomSheetDaoImpl;
        this.list = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.sheetInsertAdapter.insert(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
