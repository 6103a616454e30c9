/*
 * Inserts a list of entities through the DAO's insertion adapter inside one explicit transaction,
 * returning Unit.INSTANCE on success.
 */
package app.dao2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    public final EvtaNexDao2 dao;
    public final List entities;

    public InsertAllCallable(EvtaNexDao2 dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped, and ending the
            // transaction rolls back every row.
            dao.database.endTransaction();
        }
    }
}
