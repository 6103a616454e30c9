/*
 * Inserts a list of category entities in a single transaction through the DAO's shared
 * InsertAdapter, and returns Unit.INSTANCE on commit.
 */
package app.cysatra.room;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable<Unit> {

    public final CysaTraDaoImpl dao;

    public final List items;

    public InsertAllCallable(CysaTraDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(items);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If any insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // back the whole batch.
            dao.database.endTransaction();
        }
    }
}
