/*
 * Inserts one rajya_data row through RajyaDataDaoImpl's insert adapter (insert or replace) inside
 * one database transaction, returning Unit so it can run as a Callable.
 */
package app.city;

import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RajyaDataInsert implements Callable<Unit> {
    public final RajyaDataDaoImpl dao;
    public final RajyaDataEntity entity;

    public RajyaDataInsert(RajyaDataDaoImpl rajyaDataDaoImpl, RajyaDataEntity entity) {
        this.dao = rajyaDataDaoImpl;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
