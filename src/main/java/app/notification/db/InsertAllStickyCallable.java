/*
 * Inserts a whole list of sticky notifications through the DAO's insert adapter in one transaction
 * and returns Unit. Either every row is written, or, if any insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back all of them.
 */
package app.notification.db;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllStickyCallable implements Callable<Object> {
    public final List list;
    public final StickyNotificationDao_Impl dao;

    public InsertAllStickyCallable(StickyNotificationDao_Impl stickyNotificationDao_Impl, List list) {
        this.dao = stickyNotificationDao_Impl;
        this.list = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfStickyNotificationInfoEntity.insert(this.list);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
