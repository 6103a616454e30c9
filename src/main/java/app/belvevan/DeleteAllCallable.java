/*
 * Empties city_edition through the DAO's shared delete statement inside one transaction and
 * returns Unit.
 */
package app.belvevan;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        this.dao.database.beginTransaction();

        Object result;
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement is released after the transaction ends and inside finally, so it goes
            // back for reuse even when the delete throws.
            this.dao.deleteStatement.release(statement);
        }

        return result;
    }

    public DeleteAllCallable(BelveVanDao2 dao) {
        super();
        this.dao = dao;
    }

    public final BelveVanDao2 dao;
}
