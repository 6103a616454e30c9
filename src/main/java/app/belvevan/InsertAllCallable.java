/*
 * Inserts a batch of city edition entities through the DAO's insertion adapter inside one
 * transaction and returns Unit.
 */
package app.belvevan;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    public final BelveVanDao2 dao;

    public final List entities;

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();

        try {
            this.dao.insertionAdapter.insert(this.entities);
            // endTransaction commits only because this flag was set. If insert throws, the finally
            // block ends the transaction without the flag and the whole batch is rolled back.
            this.dao.database.setTransactionSuccessful();
            Object result = Unit.INSTANCE;
            return result;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public InsertAllCallable(BelveVanDao2 dao, List entities) {
        super();
        this.dao = dao;
        this.entities = entities;
    }
}
