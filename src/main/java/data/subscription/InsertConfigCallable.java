/*
 * Callable run by SubscriptionConfigDaoImpl.insertConfig that writes one entity through the DAO's
 * insertion adapter inside a transaction and returns Unit.
 */
package data.subscription;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertConfigCallable implements Callable {
    public final SubscriptionConfigDaoImpl dao;
    public final SubscriptionConfigEntity entity;

    public InsertConfigCallable(SubscriptionConfigDaoImpl dao, SubscriptionConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(entity);
            // Marked successful only after insert returns; if insert throws, endTransaction in
            // finally rolls the write back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
