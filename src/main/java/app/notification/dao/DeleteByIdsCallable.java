/*
 * Deletes every notification category whose id is in the given list. It builds an IN clause with
 * one placeholder per id and runs the delete inside a transaction. The list is read only when
 * call() runs, so changes made to it before then affect which rows are deleted.
 */
package app.notification.dao;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdsCallable implements Callable<Unit> {

    public final NotificationCategoryDaoImpl daoImpl;
    public final List<Integer> ids;


    public DeleteByIdsCallable(NotificationCategoryDaoImpl daoImpl, ArrayList<Integer> ids) {
        this.daoImpl = daoImpl;
        this.ids = ids;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from notificationcategory where id in (");
        final int _inputSize = ids.size();
        // For ids [4, 9, 12] this appends ?,?,? and the SQL becomes DELETE from
        // notificationcategory where id in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = daoImpl.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound in list order starting at index 1. A null id binds NULL, which no row's
        // id can equal.
        for (Integer id : ids) {
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            _argIndex++;
        }
        // If executeUpdateDelete throws, endTransaction runs without the success flag and the
        // delete is rolled back.
        daoImpl.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            daoImpl.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
