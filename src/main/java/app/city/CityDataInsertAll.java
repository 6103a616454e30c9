/*
 * Inserts a list of city rows through CityDataDao2's insertion adapter (insert or replace) inside
 * one database transaction, so either the whole list is kept or none of it.
 */
package app.city;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CityDataInsertAll implements Callable<Unit> {
    public final CityDataDao2 dao;
    public final List list;

    public CityDataInsertAll(CityDataDao2 cityDataDao2, List list) {
        this.dao = cityDataDao2;
        this.list = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertion.insert(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
