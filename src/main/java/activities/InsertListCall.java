/*
 * Inserts a list of entities through the DAO's shared insert adapter inside one explicit
 * transaction and returns Unit.
 */
package activities;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCall implements Callable<Unit> {
    public final ActivityCountsDaoImpl dao;
    public final List entities;

    public InsertListCall(ActivityCountsDaoImpl activityCountsDaoImpl, List list) {
        this.dao = activityCountsDaoImpl;
        this.entities = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfActivitiesCountsEntity.insert(this.entities);
            // Marked successful only after every row is inserted, so an exception on any row
            // leaves endTransaction to roll back the whole list.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
