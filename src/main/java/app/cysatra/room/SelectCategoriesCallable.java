/*
 * Marks the given category ids as selected with one UPDATE run inside a transaction, and returns
 * Unit.INSTANCE once it is committed.
 */
package app.cysatra.room;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SelectCategoriesCallable implements Callable<Unit> {

    public final CysaTraDaoImpl dao;

    public final List ids;

    public SelectCategoriesCallable(CysaTraDaoImpl dao, List ids) {
        super();
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Unit call() throws Exception {
        // Adds one placeholder per id. For ids [4, 7] the SQL becomes "UPDATE
        // categories_preference SET selected = 1  WHERE id in (?,?)". An empty list yields "in
        // ()", which SQLite accepts and which matches no rows.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE categories_preference SET selected = 1 ");
        _stringBuilder.append(" WHERE id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        // SQLite parameters are 1-based, so binding starts at 1. A null element is bound as NULL,
        // which never equals an id.
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
