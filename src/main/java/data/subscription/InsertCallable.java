/*
 * Inserts the captured entity through the DAO's insert adapter inside an explicit transaction, and
 * returns Unit.INSTANCE when done. If insert throws, setTransactionSuccessful is skipped, so
 * endTransaction in the finally block rolls the insert back.
 */
package data.subscription;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {
    public final SubscriptionStatusDao2 dao;
    public final SubscriptionStatusEntity entity;

    public InsertCallable(SubscriptionStatusDao2 dao, SubscriptionStatusEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfSubscriptionStatusEntity.insert(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
