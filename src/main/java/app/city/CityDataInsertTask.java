/*
 * Inserts a list of rows through CitySuggestionDaoImpl's insert adapter inside one database
 * transaction, returning Unit so it can run as a Callable.
 */
package app.city;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CityDataInsertTask implements Callable<Unit> {
    public final CitySuggestionDaoImpl dao;
    public final List list;

    public CityDataInsertTask(CitySuggestionDaoImpl citySuggestionDaoImpl, List list) {
        this.dao = citySuggestionDaoImpl;
        this.list = list;
    }

    /**
     * setTransactionSuccessful is reached only if insert returns normally; if it throws,
     * endTransaction in finally closes the transaction uncommitted, so none of the list is kept.
     */
    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.db.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.list);
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
