/*
 * Clears the selected flag on every category whose id is absent from the given list, using one
 * transactional UPDATE.
 */
package app.cysatra.room;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeselectCategoriesCallable implements Callable<Unit> {

    public final CysaTraDaoImpl dao;

    public final List ids;

    public DeselectCategoriesCallable(CysaTraDaoImpl dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE categories_preference SET selected = 0 ");
        // An empty list gives "NOT IN ()", which SQLite treats as true, so every row is
        // deselected. For ids [4, 7], rows 4 and 7 keep their current flag.
        _stringBuilder.append(" WHERE id NOT IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            // If any element is null, NOT IN evaluates to NULL for every non-listed row, so the
            // update then changes nothing.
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
