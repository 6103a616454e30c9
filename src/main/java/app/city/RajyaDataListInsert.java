/*
 * Inserts a list of rajya_data rows through RajyaDataDaoImpl's insert adapter (insert or replace)
 * inside one database transaction, so either the whole list is kept or none of it.
 */
package app.city;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RajyaDataListInsert implements Callable<Unit> {
    public final RajyaDataDaoImpl dao;
    public final List list;

    public RajyaDataListInsert(RajyaDataDaoImpl rajyaDataDaoImpl, List list) {
        this.dao = rajyaDataDaoImpl;
        this.list = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
