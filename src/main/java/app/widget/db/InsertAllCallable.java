/*
 * Inserts a list of widget entities through the dao's adapter in one transaction. endTransaction
 * in finally rolls back unless setTransactionSuccessful ran, so a failure partway through the list
 * leaves none of it written.
 */
package app.widget.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertAllCallable implements Callable<Unit> {
    public final WidgetInfoDao2 dao;
    public final List entities;

    public InsertAllCallable(WidgetInfoDao2 dao, List list) {
        this.dao = dao;
        this.entities = list;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
