/*
 * Runs the DAO's shared __preparedStmtOfDeleteByKey statement for one string key inside a
 * transaction and returns Unit. The compiled statement is borrowed with acquire and always
 * returned with release.
 */
package app.notification.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable implements Callable<Object> {

    public final String ntId;
    public final NotificationDaoImpl dao;

    public DeleteByKeyCallable(NotificationDaoImpl notificationDaoImpl, String str) {
        this.dao = notificationDaoImpl;
        this.ntId = str;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteByKey.acquire();
        String str = this.ntId;
        // A null key is bound with bindNull, because bindString does not accept null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.dao.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // The release comes after endTransaction, so the shared statement is handed back only
            // once the transaction has committed or rolled back.
            this.dao.__preparedStmtOfDeleteByKey.release(acquire);
        }
    }
}
