/*
 * Sets syncStatus to one value on every notification_info row whose ntId is in a given list, in a
 * single transaction. The SQL is built on each call with one placeholder per id, so the statement
 * is compiled fresh every time rather than shared.
 */
package app.notification.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SyncStatusUpdate implements Callable<Object> {

    public final List<String> ntIds;
    public final int syncStatus;
    public final NotificationDaoImpl dao;

    public SyncStatusUpdate(NotificationDaoImpl notificationDaoImpl, ArrayList<String> list, int syncStatus) {
        this.dao = notificationDaoImpl;
        this.ntIds = list;
        this.syncStatus = syncStatus;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE notification_info SET syncStatus = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" WHERE ntId IN (");
        // One comma-separated ? is added per id; for example, three ids give "IN (?,?,?)".
        StringUtil.appendPlaceholders(newStringBuilder, this.ntIds.size());
        newStringBuilder.append(")");
        String sb = newStringBuilder.toString();
        SupportSQLiteStatement compileStatement = this.dao.__db.compileStatement(sb);
        // syncStatus takes parameter 1, so the ids start at index 2. For ids "a" and "b", they are
        // bound to 2 and 3.
        compileStatement.bindLong(1, this.syncStatus);
        int index = 2;
        for (String str : this.ntIds) {
            // A null id is bound as SQL NULL, and ntId IN (NULL) never matches, so that entry
            // updates no row.
            if (str == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindString(index, str);
            }
            index++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        this.dao.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
