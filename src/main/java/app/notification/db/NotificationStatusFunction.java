/*
 * Wraps NotificationInfoDao.DefaultImpls.getNotificationToSyncAndUpdateSyncStatus as a one-argument
 * Kotlin function. It captures the DAO and syncStatus, and its only argument is cast to the
 * coroutine Continuation.
 */
package app.notification.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class NotificationStatusFunction implements Function1 {
    public final int syncStatus;
    public final NotificationDaoImpl dao;

    public NotificationStatusFunction(NotificationDaoImpl notificationDaoImpl, int syncStatus) {
        this.dao = notificationDaoImpl;
        this.syncStatus = syncStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        return NotificationInfoDao.DefaultImpls.getNotificationToSyncAndUpdateSyncStatus(this.dao, this.syncStatus, (Continuation) obj);
    }
}
