/*
 * Wraps a call to NotificationInfoDao.DefaultImpls.insertAndDelete as a one-argument Kotlin function.
 * The DAO, the notification and the limit are captured when it is constructed, and the only
 * argument passed in is the coroutine Continuation.
 */
package app.notification.db;

import com.valbeto.notification.model.NotificationInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class InsertNotificationFunction implements Function1 {
    public final NotificationInfo info;
    public final int limit;
    public final NotificationDaoImpl dao;

    public InsertNotificationFunction(NotificationDaoImpl notificationDaoImpl, NotificationInfo notificationInfo, int limit) {
        this.dao = notificationDaoImpl;
        this.info = notificationInfo;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Continuation, so passing anything else throws
        // ClassCastException.
        return NotificationInfoDao.DefaultImpls.insertAndDelete(this.dao, this.info, this.limit, (Continuation) obj);
    }
}
