/*
 * Inserts one NotificationInfo through the DAO's shared insert adapter inside a transaction and
 * returns Unit. If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
 * it back and the exception reaches the caller.
 */
package app.notification.db;

import com.valbeto.notification.model.NotificationInfo;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertNotificationCallable implements Callable<Object> {

    public final NotificationInfo info;
    public final NotificationDaoImpl dao;

    public InsertNotificationCallable(NotificationDaoImpl notificationDaoImpl, NotificationInfo notificationInfo) {
        this.dao = notificationDaoImpl;
        this.info = notificationInfo;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfNotificationInfo.insert(this.info);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
