/*
 * Callable that writes a list through RajyaCityOrderDao2's insert adapter in one transaction;
 * insertOrder runs it via CoroutinesRoom.execute.
 */
package app.city;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RajyaCityOrderInsertTask implements Callable<Unit> {
    public final RajyaCityOrderDao2 dao;
    public final List list;

    public RajyaCityOrderInsertTask(RajyaCityOrderDao2 rajyaCityOrderDao2, List list) {
        this.dao = rajyaCityOrderDao2;
        this.list = list;
    }

    /**
     * Success is marked only after insert returns, so an exception from any entity ends the
     * transaction uncommitted and none of the list is saved.
     */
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
