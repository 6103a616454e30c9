/*
 * Inserts one city row through CityDataDao2's insertion adapter (insert or replace) inside one
 * database transaction, returning Unit so it can run as a Callable.
 */
package app.city;

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CityDataInsert implements Callable<Unit> {
    public final CityDataDao2 dao;
    public final CityDataEntity city;

    public CityDataInsert(CityDataDao2 cityDataDao2, CityDataEntity city) {
        this.dao = cityDataDao2;
        this.city = city;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertion.insert(this.city);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
