/*
 * Clears selected and localSelect on the city_data_v2 rows whose stateId is in the given list,
 * with one placeholder bound per id, inside one database transaction.
 */
package app.city;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The SQL is built and compiled anew on every call(), because the number of placeholders depends
 * on the list's size.
 */
public final class CityDataClearState implements Callable<Unit> {
    public final CityDataDao2 dao;
    /**
     * Raw list whose elements are bound as Long or NULL; an element of any other type fails the
     * cast at bind time.
     */
    public final List stateIds;

    public CityDataClearState(CityDataDao2 cityDataDao2, List stateIds) {
        this.dao = cityDataDao2;
        this.stateIds = stateIds;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE city_data_v2 SET selected=0, localSelect=0 WHERE stateId IN (");
        // For example, three ids give "IN (?,?,?)"; an empty list appends no placeholders.
        StringUtil.appendPlaceholders(builder, this.stateIds.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());
        // SQLite bind indexes start at 1.
        int index = 1;
        for (Object id : this.stateIds) {
            // A null id binds SQL NULL, and stateId IN (NULL) is never true, so it clears no rows.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, ((Long) id).longValue());
            }
            index++;
        }
        // Compiling and binding happen before the transaction starts; if the update throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // update back.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
