/*
 * Inserts a single entity with the DAO's insert adapter inside an explicit transaction, returning
 * Unit when done.
 */
package activities;

import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertOneCall implements Callable<Unit> {
    public final ActivityCountsDaoImpl dao;
    public final ActivitiesCountsEntity entity;

    public InsertOneCall(ActivityCountsDaoImpl activityCountsDaoImpl, ActivitiesCountsEntity activitiesCountsEntity) {
        this.dao = activityCountsDaoImpl;
        this.entity = activitiesCountsEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfActivitiesCountsEntity.insert(this.entity);
            // If insert throws, this line is skipped and endTransaction in the finally block rolls
            // the insert back; the transaction is ended either way.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
