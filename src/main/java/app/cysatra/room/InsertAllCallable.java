/*
 * Inserts a list of category entities in a single transaction through the DAO's shared
 * InsertAdapter, and returns m_2.a on commit.
 */
package app.cysatra.room;

import java.util.List;
import java.util.concurrent.Callable;

import kv.m_2;

public final class InsertAllCallable implements Callable<m_2> {

    public final CysaTraDaoImpl dao;

    public final List items;

    public InsertAllCallable(CysaTraDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public m_2 call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(items);
            dao.database.setTransactionSuccessful();
            return m_2.a;
        } finally {
            // If any insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // back the whole batch.
            dao.database.endTransaction();
        }
    }
}
